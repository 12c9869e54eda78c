/*
 * Bus event with no payload; only its type matters to bus filters.
 */
package com.galdalin.driver2.features.order.taskreceived;

public class EventPickupReceived {}
