/*
 * Shows the actions of one group and turns a pick into a stored binding. The group's constant name
 * arrives as an intent extra. The screen filters ActionEnum by it into two lists that share
 * indexes, so a ListView position picks both the action and its label. Actions without a detail
 * are stored at once; others first show an edit dialog and are stored from its callback. Either
 * way the screen closes after storing.
 */
package com.seldato.fvideopro.BindAction;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldato.fvideopro.Activity.BaseActivity;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.Util.EditDialogUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the actions of the group named by the extra "GroupEnum"; picking one adds its binding
 * (asking for the detail first when the action needs one) and closes the screen.
 */
public class BindActionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        // valueOf throws when the extra is missing or names no group, so the caller must pass a
        // GroupEnum name.
        GroupEnum groupEnum = GroupEnum.valueOf(getIntent().getStringExtra("GroupEnum"));
        final List<ActionEnum> actions = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ActionEnum actionEnum : ActionEnum.values()) {
            if (actionEnum.getGroupType() == groupEnum) {
                actions.add(actionEnum);
                names.add(actionEnum.getActionName());
            }
        }
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        finishOnBack(titleBar);
        ListView listView = (ListView) findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the dialog callback, which runs later, can still use it.
                final ActionEnum actionEnum = actions.get(position);
                if (!actionEnum.isHasDetail()) {
                    BindBeanSqlUtil.addAction(actionEnum, "");
                    finish();
                    return;
                }
                EditDialogUtil.getInstance().edit(BindActionActivity.this, InputType.TYPE_CLASS_TEXT,
                        actionEnum.getActionName(), "请输入属性", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String detail) {
                                BindBeanSqlUtil.addAction(actionEnum, detail);
                                finish();
                            }
                        }, false);
            }
        });
    }
}
