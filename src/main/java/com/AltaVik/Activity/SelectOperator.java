package com.AltaVik.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a recharge form's operators; a pick is handed to the form and closes the screen.
 */
public abstract class SelectOperator extends UpActivity {
    /**
     * The form's static operator list.
     */
    protected abstract List<OperatorBean> operators();

    /**
     * Sets the form's static operatorCode and operatorName.
     */
    protected abstract void pick(OperatorBean operator);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_operator);
        setToolbar("Select Operator");
        final List<OperatorBean> operators = operators();
        List<String> names = new ArrayList<>();
        for (OperatorBean operator : operators) {
            names.add(operator.getOperatorName());
        }
        ListView list = findViewById(R.id.operator_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(operators.get(position));
                finish();
            }
        });
    }
}
