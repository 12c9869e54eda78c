/*
 * Event with no fields, so its type alone is the whole message.
 */
package com.galdalin.driver2.events;

public class EventTaskRefresh {
}
