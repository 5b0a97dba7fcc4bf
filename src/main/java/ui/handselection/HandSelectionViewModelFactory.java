/*
 * Adapts a HandSelectionViewModel.Factory to the lifecycle factory so a provider builds the view
 * model with a fixed PlayerSelection. create ignores the requested class and always returns a
 * HandSelectionViewModel, so it must only be asked for that type.
 */
package ui.handselection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HandSelectionViewModelFactory implements ViewModelProvider.Factory {
    public final HandSelectionViewModel.Factory factory;
    public final PlayerSelection selectFor;

    public HandSelectionViewModelFactory(HandSelectionViewModel.Factory factory, PlayerSelection playerSelection) {
        this.factory = factory;
        this.selectFor = playerSelection;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        HandSelectionViewModel.Factory factory = this.factory;
        return (T) factory.create(this.selectFor);
    }
}
