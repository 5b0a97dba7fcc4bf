/*
 * Entry point that InjectableBottomSheet casts its generated component to.
 */
package app.range;

import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet;

public interface BottomSheetInjector {
    void inject(RangeSelectionBottomSheet bottomSheet);
}
