/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.LoadingDialog;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

/**
 * An activity bound to its layout (initContentView) and view model. The view model is the one
 * initViewModel() returns or, when that is null, the one ViewModelProvider makes of the second
 * type argument (it needs an (Application) constructor). It is set as binding variable
 * initVariableId(), observes this activity's lifecycle and gets it as lifecycle provider.
 * onCreate runs initParam(), binds, then initData() and initViewObservable().
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    private boolean ownsViewModel;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Unlike MVVMHabit, whose onCreate ends by calling viewModel.registerRxBus(), this stub
        // registers no RxBus subscriptions for the view model, and onDestroy removes none.
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            Messenger.getDefault().unregister(viewModel);
            if (ownsViewModel) {
                viewModel.onCleared();
            }
        }
        dismissLoadingDialog();
        if (binding != null) {
            binding.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        ownsViewModel = viewModel != null;
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // The type argument is found by walking up the superclasses to BaseActivity, whereas
        // MVVMHabit reads only the direct generic superclass, so a subclass of a subclass gets
        // BaseViewModel there but its real type here.
        Class<? extends BaseViewModel> modelClass = viewModelClass(getClass(), BaseActivity.class);
        return (VM) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
    }

    /** The view-model type argument given to base by cls or one of its superclasses. */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> cls, Class<?> base) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<? extends BaseViewModel>) arg;
                }
                break;
            }
        }
        return BaseViewModel.class;
    }

    /** Binds the view model again (e.g. after it replaced fields the layout reads). */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showDialog(title);
            }
        });
        uc.dismissDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        uc.reLoginEvent.observe(this, new Observer<MaterialDialog.SingleButtonCallback>() {
            @Override
            public void onChanged(@Nullable MaterialDialog.SingleButtonCallback callback) {
                reLoginDialog(callback);
            }
        });
        uc.startActivityEvent.observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.startContainerActivityEvent.observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                startContainerActivity((String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.finishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finish();
            }
        });
        uc.onBackPressedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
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
        if (isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(this).setCancelable(true).setCancelOutside(false).create();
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
        MaterialDialogUtils.getInstance(this).showReLoginDialog(callback);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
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
        startActivity(ContainerActivity.intent(this, canonicalName, bundle));
    }

    public abstract int initContentView(Bundle savedInstanceState);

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
