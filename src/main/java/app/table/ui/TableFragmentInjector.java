/*
 * Declares the entry point that TableFragmentBase calls once to inject a TableFragment's
 * dependencies.
 */
package app.table.ui;

import com.takusemba.pokeroddscalculator.feature.table.TableFragment;

public interface TableFragmentInjector {
   void injectTableFragment(TableFragment fragment);
}
