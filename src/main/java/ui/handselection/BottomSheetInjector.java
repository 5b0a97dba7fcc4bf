/*
 * Hilt entry point that injects dependencies into the hand selection sheet.
 */
package ui.handselection;

import com.takusemba.pokeroddscalculator.feature.table.hand.HandSelectionBottomSheet;

public interface BottomSheetInjector {
    void inject(HandSelectionBottomSheet handSelectionBottomSheet);
}
