/*
 * Declares the one hook that fills the dependencies of a ProgramsDayPageFragment.
 */
package com.talviren.radio.franceinter.android.screen.programsday;

public interface ProgramsDayPageFragment_GeneratedInjector {
  void injectProgramsDayPageFragment(ProgramsDayPageFragment programsDayPageFragment);
}
