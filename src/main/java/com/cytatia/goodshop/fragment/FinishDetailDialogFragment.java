/*
 * Builds a dialog that shows a time and two formatted counts taken from the fragment's arguments.
 * Its button is the only way out, and pressing it also finishes the host activity.
 */
package com.cytatia.goodshop.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.Util;

public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // Back presses and outside taps do not close the dialog.
        mDetailDialog.setCancelable(false);
        TextView tv_ok = (TextView) mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailDialog.dismiss();
                // The dialog is dismissed first, then the activity hosting it is finished.
                getActivity().finish();
            }
        });
        TextView tv_time = (TextView) mDetailDialog.findViewById(R.id.tv_time);
        TextView tv_admires = (TextView) mDetailDialog.findViewById(R.id.tv_admires);
        TextView tv_members = (TextView) mDetailDialog.findViewById(R.id.tv_members);
        // Expects arguments that hold the keys time, heartCount and totalMemberCount.
        // getArguments() is read here without a null check.
        tv_time.setText(getArguments().getString("time"));
        tv_admires.setText(Util.formatNum(getArguments().getString("heartCount"), false));
        tv_members.setText(Util.formatNum(getArguments().getString("totalMemberCount"), false));
        return mDetailDialog;
    }
}
