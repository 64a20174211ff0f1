/*
 * A confirmation dialog that lets the user flag a request or a comment with an optional message.
 * newInstance stores the resource type and id in the fragment arguments. onCreateDialog picks the
 * title and body text by type and reads the typed message when the flag button is pressed. All
 * outcomes go to an ActionsListener found in onAttach: the parent fragment if there is one,
 * otherwise the activity.
 */
package com.obmenix.ma.android.issues.commentActions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.obmenix.ma.android.R;

public class FlagDialog extends DialogFragment {

    /**
     * The enum is stored by name() and read back with valueOf, so renaming a FlagType constant
     * breaks dialogs restored from saved arguments.
     */
    public static FlagDialog newInstance(FlagType resourceType, int resourceId) {
        FlagDialog dialog = new FlagDialog();
        Bundle args = new Bundle();
        args.putString("resource_type", resourceType.name());
        args.putInt("resource_id", resourceId);
        dialog.setArguments(args);
        return dialog;
    }

    public FlagType getResourceType() {
        return FlagType.valueOf(getArguments() != null ? getArguments().getString("resource_type") : null);
    }

    public int getResourceId() {
        // Returns 0 when no arguments were set, which callers cannot tell apart from a real id of
        // 0.
        return getArguments() != null ? getArguments().getInt("resource_id") : 0;
    }

    /**
     * Assigned only in onCreateDialog, so getMessage gives the typed text only once the dialog
     * view exists.
     */
    private EditText dialogInput = null;

    public String getMessage() {
        return dialogInput.getText().toString();
    }

    private ActionsListener actionsListener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // A host that does not implement ActionsListener fails here with ClassCastException; a
        // parent fragment takes priority over the activity.
        actionsListener = (ActionsListener) getParentFragment();
        if (actionsListener == null) {
            actionsListener = (ActionsListener) getActivity();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Covers back-press and outside taps, which bypass both buttons, so the listener still
        // hears about the dismissal.
        actionsListener.onDismiss();
    }

    public interface ActionsListener {
        void onDismiss();

        void onIssueReport(int resourceId, FlagType resourceType, String message);
    }

    public enum FlagType {
        Request,
        Comment
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_form, null);
        dialogInput = (EditText) dialogView.findViewById(R.id.dialog_input);

        FlagType type = getResourceType();
        // Only Comment chooses the comment strings; Request, and any other type, falls through to
        // the issue strings.
        int title = type == FlagType.Comment ? R.string.flag_comment : R.string.flag_issue;
        int body = type == FlagType.Comment ? R.string.flag_body_comment : R.string.flag_body_issue;

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(R.string.alert_flag, (dialog, id) -> {
                    // Flagging reports id, type and message but does not call onDismiss; only
                    // cancel and the negative button do.
                    actionsListener.onIssueReport(getResourceId(), getResourceType(), getMessage());
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.alert_cancel, (dialog, id) -> {
                    dialog.dismiss();
                    actionsListener.onDismiss();
                });

        return builder.create();
    }
}
