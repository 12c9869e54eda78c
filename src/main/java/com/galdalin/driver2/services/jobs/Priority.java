/*
 * Priority levels passed to the job queue's Params, where a higher value runs ahead of a lower
 * one.
 */
package com.galdalin.driver2.services.jobs;

public class Priority {
  public static int LOW = 0;
  public static int MID = 500;
  public static int HIGH = 1000;
}
