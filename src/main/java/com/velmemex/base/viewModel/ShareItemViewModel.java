/*
 * One entry in the share dialog's list, holding an icon resource and a label. A click looks up
 * this entry's index in the owning ShareViewModel's observableList and sends it through Messenger
 * under KEY_CLICK_POSITION. ShareViewModel's registered consumer then turns that index into a
 * share platform.
 */
package com.velmemex.base.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

public class ShareItemViewModel extends ItemViewModel {
    public ObservableInt iconRes = new ObservableInt();
    public ObservableField<String> resName = new ObservableField<>("");

    public BindingCommand itemClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // If this item is not in the list, indexOf gives -1, which the consumer treats like
            // any unknown position and answers by setting isGoBack.
            int position = mViewModel.observableList.indexOf(ShareItemViewModel.this);
            Messenger.getDefault().send(position, ShareViewModel.KEY_CLICK_POSITION);
        }
    });

    /**
     * Declared after itemClickCommand but read only when a click happens, by which time the
     * constructor has set it.
     */
    private ShareViewModel mViewModel;

    public ShareItemViewModel(@NonNull ShareViewModel viewModel, int iconRes, String name) {
        super(viewModel);

        this.iconRes.set(iconRes);
        this.resName.set(name);
        this.mViewModel = viewModel;
    }
}
