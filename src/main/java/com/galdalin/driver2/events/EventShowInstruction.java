/*
 * Immutable event holding a list of steps and one number string, passed in as firstNumber and
 * exposed as fistVaNumber. The list reference is stored as given, not copied.
 */
package com.galdalin.driver2.events;

import java.util.List;

public class EventShowInstruction {

  public EventShowInstruction(List<String> steps, String firstNumber) {
    this.steps = steps;
    this.fistVaNumber = firstNumber;
  }

  public List<String> getSteps() {
    return steps;
  }

  public String getFistVaNumber() {
    return fistVaNumber;
  }

  private final List<String> steps;
  private final String fistVaNumber;
}
