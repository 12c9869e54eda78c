/*
 * Checked exception with no message, thrown by the pickup presenter when an identifier matches an
 * accepted status.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

public class ScanDuplicateException extends Exception {}
