package shri.life.nidhi.common.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that lets the user tick several entries in a dialog. Entries are "id::name"; the
 * names are shown, comma-joined, as the spinner's text. Ticking nothing restores the default
 * selection.
 */
public class MultiSelectSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }

    private final ArrayAdapter<String> textAdapter;
    private String title = "";
    private List<String> items = new ArrayList<>();
    private boolean[] selection = new boolean[0];
    private boolean[] selectionBeforeDialog = new boolean[0];
    private List<Integer> defaultSelection = new ArrayList<>();
    private OnMultipleItemsSelectedListener listener;

    public MultiSelectSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        textAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(textAdapter);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        selection = new boolean[items.size()];
        showSelection();
    }

    public void setSelection(int[] selectedIndices) {
        for (int i = 0; i < selection.length; i++) selection[i] = false;
        for (int index : selectedIndices)
            if (index >= 0 && index < selection.length) selection[index] = true;
        showSelection();
    }

    public void setDefaultSelection(List<Integer> indices) {
        defaultSelection = new ArrayList<>(indices);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) if (selection[i]) indices.add(i);
        return indices;
    }

    private List<String> getSelectedStrings() {
        List<String> strings = new ArrayList<>();
        for (int index : getSelectedIndices()) strings.add(label(items.get(index)));
        return strings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (which >= 0 && which < selection.length) selection[which] = isChecked;
    }

    @Override
    public boolean performClick() {
        selectionBeforeDialog = selection.clone();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = label(items.get(i));
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(labels, selection, this)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (getSelectedIndices().isEmpty()) {
                        for (int index : defaultSelection)
                            if (index >= 0 && index < selection.length) selection[index] = true;
                    }
                    showSelection();
                    if (listener != null) {
                        listener.selectedIndices(getSelectedIndices());
                        listener.selectedStrings(getSelectedStrings());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    selection = selectionBeforeDialog;
                    showSelection();
                })
                .show();
        return true;
    }

    private void showSelection() {
        textAdapter.clear();
        textAdapter.add(TextUtils.join(", ", getSelectedStrings()));
        textAdapter.notifyDataSetChanged();
    }

    private static String label(String item) {
        int separator = item.indexOf("::");
        return separator < 0 ? item : item.substring(separator + 2);
    }
}
