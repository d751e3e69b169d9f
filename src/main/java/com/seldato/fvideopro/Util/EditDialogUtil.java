/*
 * Builds the app's input dialogs: a bottom grid menu, a one-field text editor, a title-and-detail
 * editor and an editor for a stored binding's detail. Each method returns as soon as its dialog is
 * up, and the answer comes later through one of the small callback interfaces. editAutoBean chains
 * into edit, then saves through BindBeanSqlUtil and posts a FreshViewBean on the default EventBus
 * so that subscribers reload. When isSystem is set, LayoutDialogUtil.setOverlay turns the dialog
 * into an overlay window so it can appear outside an activity.
 */
package com.seldato.fvideopro.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldato.fvideopro.Bean.FreshViewBean;
import com.seldato.fvideopro.Bean.SQL.BindBean;
import com.seldato.fvideopro.Bean.SQL.BindBeanSqlUtil;
import com.seldato.fvideopro.BindAction.ActionEnum;
import com.seldato.fvideopro.R;
import com.seldato.fvideopro.inteface.OnBasicListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EditDialogUtil {
    /**
     * Created eagerly; the class has no fields, so every caller shares this one instance.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface EditMethod {
        void edit(String value);
    }

    public interface EditMethodLib {
        void edit(String title, String detail);
    }

    /**
     * One menu tile: img is a drawable resource id shown as the icon, and name is the label under
     * it.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String remark;

        public MenuBean(int img, String name, String remark) {
            this.img = img;
            this.name = name;
            this.remark = remark;
        }
    }

    /**
     * A bottom menu: a grid of numColumns columns, one tile a MenuBean, and a cancel text. Tapping
     * a tile closes the menu and reports its position.
     */
    public void buttomMenuDialog(Context context, int numColumns, final List<MenuBean> list,
                                 final OnMenuClickListener listener, boolean isSystem, boolean hideCancel) {
        // createBottomDailog has already shown the dialog, so the views below are filled in while
        // it is on screen.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_menu, isSystem);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        // The root layout fills the screen, so a tap outside the tiles lands on it and closes the
        // menu, just as cancel does.
        dialog.findViewById(R.id.id_main_layout).setOnClickListener(dismiss);
        TextView cancel = (TextView) dialog.findViewById(R.id.id_cancel);
        cancel.setOnClickListener(dismiss);
        // With hideCancel the cancel text is taken out of the layout (GONE), which leaves the
        // outer area as the way to close the menu.
        cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        GridView gridView = (GridView) dialog.findViewById(R.id.id_gridview);
        // With 4 columns and 6 beans, for example, the grid shows two rows of four tiles and two
        // tiles.
        gridView.setNumColumns(numColumns);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Positions serve as ids, because the tiles have no other key.
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = View.inflate(parent.getContext(), R.layout.item_bind, null);
                ((ImageView) view.findViewById(R.id.id_icon)).setImageResource(list.get(position).img);
                ((TextView) view.findViewById(R.id.id_name)).setText(list.get(position).name);
                // position is captured as final, so each tile's handler reports its own index in
                // list.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu is dismissed before the listener runs, so the listener never
                        // finds it still open.
                        dialog.dismiss();
                        listener.click(position);
                    }
                });
                return view;
            }
        });
    }

    /**
     * One text field; sure hands its text to the method.
     */
    public void edit(Context context, int inputType, String title, String hint, String value,
                     final EditMethod editMethod, boolean isSystem) {
        // The field is built in code rather than from a layout; inputType comes from the caller,
        // for example InputType.TYPE_CLASS_TEXT from editAutoBean.
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        // value pre-fills the field, and the hint shows only while the field is empty.
        editText.setText(value);
        // The negative button has no listener, so cancelling only closes the dialog and the
        // EditMethod is never called.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog buttons close the dialog by themselves, so here the text is
                        // only passed on, even when it is empty.
                        editMethod.edit(editText.getText().toString());
                    }
                })
                .create();
        // This is done before show(), so the window is added with the overlay type.
        if (isSystem) {
            LayoutDialogUtil.setOverlay(dialog);
        }
        dialog.show();
    }

    /**
     * A title field and a detail field in the given layout; sure hands both texts to the method.
     */
    public void editLib(Context context, int layoutId, String title, String titleValue, String detailValue,
                        final EditMethodLib editMethodLib) {
        // Unlike edit, this dialog takes the caller's layout, which must contain id_title,
        // id_edit_title, id_edit_detail, id_cancel and id_sure; otherwise a lookup below returns
        // null and the call on it throws.
        final Dialog dialog = new Dialog(context);
        // A window feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        // This comes after setContentView so that the window spans the screen's width and is only
        // as tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.id_title)).setText(title);
        final EditText editTitle = (EditText) dialog.findViewById(R.id.id_edit_title);
        final EditText editDetail = (EditText) dialog.findViewById(R.id.id_edit_detail);
        editTitle.setText(titleValue);
        editDetail.setText(detailValue);
        dialog.findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.id_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom buttons in a plain Dialog do not close it, so sure dismisses explicitly
                // before handing both texts over.
                dialog.dismiss();
                editMethodLib.edit(editTitle.getText().toString(), editDetail.getText().toString());
            }
        });
        dialog.show();
    }

    /**
     * Edits the detail of the stored binding and saves it; the grids reload and the listener hears
     * the new detail.
     */
    public void editAutoBean(Context context, String bindID, ActionEnum actionEnum, final OnBasicListener listener) {
        // A null result means no stored binding has this id; the listener hears false with an
        // empty message, and no dialog opens.
        final BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(bindID);
        if (bindBean == null) {
            listener.result(false, "");
            return;
        }
        // The action's name becomes the title and the stored JSON detail pre-fills the field; the
        // final false keeps the dialog a normal window, so context must be able to show one, such
        // as an Activity.
        edit(context, InputType.TYPE_CLASS_TEXT, actionEnum.getActionName(), "请输入属性",
                bindBean.getJsonDetail(), new EditMethod() {
                    @Override
                    public void edit(String value) {
                        // The order matters: update the bean, write it back through add, post the
                        // refresh so that subscribers reload the saved data, and only then tell
                        // the listener.
                        bindBean.setJsonDetail(value);
                        BindBeanSqlUtil.getInstance().add(bindBean);
                        EventBus.getDefault().post(new FreshViewBean(""));
                        listener.result(true, value);
                    }
                }, false);
    }
}
