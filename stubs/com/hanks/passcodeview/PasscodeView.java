package com.hanks.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.PasscodeClearListener;
import ui.PasscodeConfirmListener;
import ui.PasscodeDeleteListener;

/**
 * Stand-in for com.hanks:passcodeview's PasscodeView (not served): a tip line, one dot per digit
 * entered (the row k), a keypad with delete (long press clears) and OK, and a fingerprint button
 * that is hidden until the app shows it. OK checks the input: in check mode (N = 1) against the
 * local passcode; in set mode (N = 0) it asks for the passcode twice and compares. The listener g
 * hears the result. Member names are the ones the app's code calls.
 */
public class PasscodeView extends LinearLayout {

    /** Hears the result of OK. */
    public interface a_2 {
        void onFail();

        void onSuccess(String number);
    }

    /** The entered digits, one child each; a child's tag is its digit. */
    public LinearLayout k;
    /** 0 = set a passcode (entered twice), 1 = check against the local passcode. */
    public int N;
    public a_2 g;

    private String localPasscode = "";
    private String firstInputTip = "Enter passcode";
    private String firstInput;
    private final TextView tip;
    private final ImageView buttonFingerPrint;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tip = new TextView(context);
        tip.setText(firstInputTip);
        addView(tip);
        k = new LinearLayout(context);
        addView(k);
        for (int row = 0; row < 4; row++) {
            LinearLayout keys = new LinearLayout(context);
            addView(keys);
            for (int col = 0; col < 3; col++) {
                String label = row < 3 ? String.valueOf(row * 3 + col + 1) : col == 0 ? "⌫" : col == 1 ? "0" : "OK";
                Button key = new Button(context);
                key.setText(label);
                keys.addView(key);
                if (label.equals("⌫")) {
                    key.setOnClickListener(new PasscodeDeleteListener(this));
                    key.setOnLongClickListener(new PasscodeClearListener(this));
                } else if (label.equals("OK")) {
                    key.setOnClickListener(new PasscodeConfirmListener(this));
                } else {
                    key.setOnClickListener(v -> addDigit(label));
                }
            }
        }
        buttonFingerPrint = new ImageView(context);
        buttonFingerPrint.setVisibility(View.GONE);
        addView(buttonFingerPrint);
    }

    private void addDigit(String digit) {
        TextView dot = new TextView(getContext());
        dot.setText("●");
        dot.setTag(digit);
        k.addView(dot);
    }

    private String input() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k.getChildCount(); i++) {
            sb.append(k.getChildAt(i).getTag());
        }
        return sb.toString();
    }

    /** OK: checks the input and tells the listener. */
    public void c() {
        String number = input();
        if (number.isEmpty()) {
            return;
        }
        k.removeAllViews();
        if (N == 1) {
            if (number.equals(localPasscode)) {
                success(number);
            } else {
                fail("Wrong passcode");
            }
        } else if (firstInput == null) {
            firstInput = number;
            tip.setText("Enter the passcode again");
        } else if (firstInput.equals(number)) {
            firstInput = null;
            success(number);
        } else {
            firstInput = null;
            fail("Passcodes do not match");
        }
    }

    private void success(String number) {
        tip.setText(firstInputTip);
        if (g != null) {
            g.onSuccess(number);
        }
    }

    private void fail(String message) {
        tip.setText(message);
        if (g != null) {
            g.onFail();
        }
    }

    /** Sets the passcode that check mode compares with. */
    public void d(String passcode) {
        localPasscode = passcode == null ? "" : passcode;
    }

    public void setCacheLocalPasscode(String passcode) {
        d(passcode);
    }

    public void setFirstInput(String text) {
        firstInputTip = text;
        tip.setText(text);
    }

    public ImageView getButtonFingerPrint() {
        return buttonFingerPrint;
    }
}
