package shri.life.nidhi.common.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit PIN or OTP field. The listener hears when all six digits are in, with fromUser
 * false when they came from setValue (such as an OTP read from the SMS).
 */
public class Pinview extends AppCompatEditText {

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private static final int PIN_LENGTH = 6;
    private PinViewEventListener listener;
    private boolean settingValue;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setPassword(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_LENGTH && listener != null)
                    listener.onDataEntered(Pinview.this, !settingValue);
            }
        });
    }

    public String getValue() {
        return getText() == null ? "" : getText().toString();
    }

    public void setValue(String value) {
        settingValue = true;
        setText(value);
        settingValue = false;
    }

    /** true masks the digits. */
    public void setPassword(boolean password) {
        setInputType(InputType.TYPE_CLASS_NUMBER
                | (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_NUMBER_VARIATION_NORMAL));
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
