/*
 * Builds a dialog from TransmitActionDialogBinding for one fragment and wires its four buttons to
 * actions on that fragment. The constructor inflates the binding, creates the dialog and attaches
 * the listeners in that order, so show() can be called right after create(). Two buttons set a
 * player type (1 or 2) through PlayerHelper, one loads remote configuration and one loads
 * configuration text from AppDatabase. Each of the four actions then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.tornerix.android.tv.db.AppDatabase;

import listener.Callback;

import ui.binding.TransmitActionDialogBinding;

import util.PlayerHelper;

import widget.DialogBuilder;

public class ActionDialog {

    public TransmitActionDialogBinding binding;
    public final Fragment fragment;
    public AlertDialog dialog;

    /**
     * 创建 ActionDialog 静态方法
     */
    public static ActionDialog create(Fragment fragment) {
        return new ActionDialog(fragment);
    }

    public ActionDialog(Fragment fragment) {
        this.fragment = fragment;
        // The fragment's current Activity is used as the inflater and builder context, so the
        // fragment has to be attached when this runs.
        createDialog(fragment.getActivity());
    }

    /**
     * 创建对话框
     */
    public final void createDialog(Activity activity) {
        binding = TransmitActionDialogBinding.inflate(LayoutInflater.from(activity));
        dialog = new DialogBuilder(activity).setView(binding.getRoot()).create();
        bindListeners();
    }

    public final void bindListeners() {
        binding.apk.setOnClickListener(v -> onTypeOneClicked(v));
        binding.vodConfig.setOnClickListener(v -> onApplyClicked(v));
        binding.wallConfig.setOnClickListener(v -> onTypeTwoClicked(v));
        binding.pushRestore.setOnClickListener(v -> onDatabaseClicked(v));
    }

    private void onTypeOneClicked(View v) {
        selectTypeOne();
    }

    private void onApplyClicked(View v) {
        applyRemote();
    }

    private void onTypeTwoClicked(View v) {
        selectTypeTwo();
    }

    private void onDatabaseClicked(View v) {
        selectFromDatabase();
    }

    public final void selectTypeOne() {
        PlayerHelper.from(fragment).setType(1).apply();
        dialog.dismiss();
    }

    public final void selectFromDatabase() {
        AppDatabase.loadConfig(new Callback() {
            @Override
            public void onResult(String text) {
                RemoteConfig.getInstance().loadFromText(text).loadInto(fragment);
            }
        });
        // The dialog is dismissed as soon as loadConfig returns, not inside onResult, so the
        // loaded text can reach the fragment after the dialog is already gone.
        dialog.dismiss();
    }

    public final void applyRemote() {
        RemoteConfig.getInstance().loadRemote().loadInto(fragment);
        dialog.dismiss();
    }

    public final void selectTypeTwo() {
        PlayerHelper.from(fragment).setType(2).apply();
        dialog.dismiss();
    }

    public void show() {
        showDialog();
    }

    public final void showDialog() {
        // A dim amount of 0 leaves the screen behind the dialog undimmed; the window exists
        // because create() already ran in the constructor.
        dialog.getWindow().setDimAmount(0);
        dialog.show();
    }
}
