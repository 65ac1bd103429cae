/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.LoadingDialog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

/**
 * A fragment bound to its layout (initContentView) and view model, as BaseActivity. onCreate runs
 * initParam(); onCreateView inflates the binding; onViewCreated makes and binds the view model,
 * then runs initData() and initViewObservable(). isBackPressed() lets ContainerActivity ask the
 * fragment to handle back first (true: handled).
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseView {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    private boolean ownsViewModel;
    private LoadingDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registerUIChangeLiveDataCallBack();
        initData();
        // No viewModel.registerRxBus() follows here, unlike MVVMHabit's onViewCreated, and
        // onDestroyView has no matching removeRxBus().
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            Messenger.getDefault().unregister(viewModel);
        }
        dismissLoadingDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null && ownsViewModel) {
            viewModel.onCleared();
        }
    }

    private void initViewDataBinding() {
        viewModelId = initVariableId();
        VM made = initViewModel();
        if (made != null) {
            if (ownsViewModel && viewModel != null && viewModel != made) {
                getLifecycle().removeObserver(viewModel);
                viewModel.onCleared();
            }
            viewModel = made;
            ownsViewModel = true;
        } else {
            ownsViewModel = false;
            viewModel = createViewModel();
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // The type argument given to BaseFragment is looked up through the whole superclass chain,
        // where MVVMHabit reads only the direct generic superclass.
        Class<? extends BaseViewModel> modelClass = BaseActivity.viewModelClass(getClass(), BaseFragment.class);
        return (VM) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(modelClass);
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showDialog(title);
            }
        });
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        uc.reLoginEvent.observe(getViewLifecycleOwner(), new Observer<MaterialDialog.SingleButtonCallback>() {
            @Override
            public void onChanged(@Nullable MaterialDialog.SingleButtonCallback callback) {
                reLoginDialog(callback);
            }
        });
        uc.startActivityEvent.observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.startContainerActivityEvent.observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                startContainerActivity((String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.finishEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        uc.onBackPressedEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    public void showLoadingDialog() {
        showDialog(null);
    }

    public void dismissLoadingDialog() {
        dismissDialog();
    }

    public void showDialog(String title) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(getActivity()).setCancelable(true).setCancelOutside(false).create();
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setMessage(title);
        } else {
            dialog.setMessage(getString(me.goldze.mvvmhabit.R.string.mvvmhabit_loading));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the re-login dialog (once at a time); the callback gets the button pressed. */
    public void reLoginDialog(MaterialDialog.SingleButtonCallback callback) {
        if (getActivity() != null) {
            MaterialDialogUtils.getInstance(getActivity()).showReLoginDialog(callback);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(requireContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens ContainerActivity hosting the fragment of that canonical class name. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(ContainerActivity.intent(requireContext(), canonicalName, bundle));
    }

    /** True when the fragment handled back itself; false lets the activity go back. */
    public boolean isBackPressed() {
        return false;
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /** A view model made by the subclass, or null for the default one. */
    public VM initViewModel() {
        return null;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }
}
