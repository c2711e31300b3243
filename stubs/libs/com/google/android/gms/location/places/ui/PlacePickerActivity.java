// Part of the stand-in for PlaceAutocomplete (Google Play services places), which no registry serves
// for the support library: a small screen (views built in code) where the user types a place and its
// latitude/longitude; OK returns them as the picked place (RESULT_ERROR when a coordinate is no number).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PlacePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        final EditText address = field(layout, "Place", InputType.TYPE_CLASS_TEXT);
        final EditText lat = field(layout, "Latitude", number);
        final EditText lng = field(layout, "Longitude", number);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        layout.addView(ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                try {
                    result.putExtra(PlaceAutocomplete.EXTRA_LAT, Double.parseDouble(lat.getText().toString()));
                    result.putExtra(PlaceAutocomplete.EXTRA_LNG, Double.parseDouble(lng.getText().toString()));
                    result.putExtra(PlaceAutocomplete.EXTRA_ADDRESS, address.getText().toString());
                    setResult(RESULT_OK, result);
                } catch (NumberFormatException e) {
                    result.putExtra(PlaceAutocomplete.EXTRA_STATUS, "Latitude and longitude must be numbers");
                    setResult(PlaceAutocomplete.RESULT_ERROR, result);
                }
                finish();
            }
        });
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        layout.addView(field);
        return field;
    }
}
