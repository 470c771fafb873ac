// Stands in for MaterialChipsInput's ChipsInput: a text field that suggests the labels of its
// filterable list as the user types; a picked suggestion becomes a chip above the field, and
// tapping a chip removes it.
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput extends LinearLayout {

    private final LinearLayout chips;
    private final AutoCompleteTextView input;
    private final List<ChipInterface> selected = new ArrayList<>();

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chips = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(chips);
        input = new AutoCompleteTextView(context);
        input.setThreshold(1);
        addView(scroll);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFilterableList(List<? extends ChipInterface> list) {
        final List<ChipInterface> filterable = new ArrayList<>(list);
        List<String> labels = new ArrayList<>();
        for (ChipInterface chip : filterable) {
            labels.add(chip.getLabel());
        }
        input.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, labels));
        input.setOnItemClickListener((parent, view, position, id) -> {
            String label = (String) parent.getItemAtPosition(position);
            for (ChipInterface chip : filterable) {
                if (label.equals(chip.getLabel())) {
                    addChip(chip);
                    break;
                }
            }
            input.setText("");
        });
    }

    private void addChip(final ChipInterface chip) {
        if (selected.contains(chip)) {
            return;
        }
        selected.add(chip);
        final TextView view = new TextView(getContext());
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.LTGRAY);
        background.setCornerRadius(16 * density);
        view.setBackground(background);
        int pad = Math.round(8 * density);
        view.setPadding(2 * pad, pad, 2 * pad, pad);
        view.setText(chip.getLabel() + "  \u00D7");
        view.setOnClickListener(v -> {
            selected.remove(chip);
            chips.removeView(view);
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        chips.addView(view, params);
    }
}
