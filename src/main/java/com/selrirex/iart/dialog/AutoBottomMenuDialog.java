/*
 * A bottom-anchored menu dialog built in code. Callers queue MenuItems through the add methods,
 * and onCreate turns that list, in insertion order, into views in a vertical LinearLayout. The
 * public style fields and the listener are read only while those views are built, and onCreate
 * runs once per dialog. They and the items must therefore be set before the first show, and
 * changes made after it are not rendered. All buttons share one listener and receive sequential
 * ids starting at 0. show refuses, with a toast, when no items were queued.
 */
package com.selrirex.iart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出菜单Dialog<br/>
 * <p/>
 * 使用时添加元素的顺序即为菜单元素的顺序
 */
public class AutoBottomMenuDialog extends Dialog {
    private Context mContext;
    /**
     * Used only by test(). It keeps the Context of the latest call that built it.
     */
    private static AutoBottomMenuDialog dialog;
    /**
     * 界面元素
     */
    private List<MenuItem> elements = new ArrayList<MenuItem>();
    private LinearLayout menuContainer;
    /**
     * These are created in initButtonsMenu and shared by every view of the same kind.
     */
    private LinearLayout.LayoutParams lineParams, spaceParams, buttonParams, menuParams;


    /***
     * 外用设置
     */
    public int spaceHeight = 15;
    /**
     * lineHeight, spaceHeight and textPadding are in dp, and textSize is in sp. The colors are
     * ARGB ints.
     */
    public int lineHeight = 1;
    public int containerColor = 0xfff0f0f0;
    public int textSize = 18;
    public int textPadding = 15;
    public int textBackGroupResource = android.R.color.white;
    public int buttonBackGroupResource = android.R.color.white;
    public int textColor = 0xff999999;
    public int buttonColor = 0xff2b2b2b;
    public int lineColor = 0x80cfcfcf;

    private View.OnClickListener listener;
    private boolean isAutoLine;
    private boolean isDimEnabled;

    /**
     * The defaults are automatic separator lines, cancel on an outside touch, and dimming behind
     * the menu.
     */
    public AutoBottomMenuDialog(Context context) {
        this(context, true, true, true);
    }


    /**
     * @param isAutoLine 是否自动添加分隔线
     */
    public AutoBottomMenuDialog(Context context, boolean isAutoLine, boolean isCanceledOuutside, boolean isDimEnabled) {
        super(context, R.style.imohoo_bottom_menu_dialog);
        mContext = context;
        this.isAutoLine = isAutoLine;
        this.isDimEnabled = isDimEnabled;
        setCanceledOnTouchOutside(isCanceledOuutside);
        // Dimming is set up in the constructor, with a dim amount of 0.6, so it is in place before
        // the window is shown.
        if (isDimEnabled) {
            getWindow().getAttributes().dimAmount = 0.6f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initButtonsMenu();
    }

    @Override
    public void show() {
        // An empty menu shows only a toast and returns before super.show, so onCreate never runs
        // for it.
        if (elements == null || elements.size() == 0) {
            Toast.makeText(mContext, "弹窗未设置显示元素!", Toast.LENGTH_SHORT).show();
            return;
        }
        super.show();
    }

    private void initButtonsMenu() {
        menuParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Buttons, text rows and lines all take the full screen width in pixels from DensityUtil,
        // not the parent's width.
        buttonParams = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        lineParams = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(),
                DensityUtil.dip2px(lineHeight));
        // A spacer is 1 px wide with no background, so the container color shows through for
        // spaceHeight dp.
        spaceParams = new LinearLayout.LayoutParams(1, DensityUtil.dip2px(spaceHeight));
        menuContainer = new LinearLayout(mContext);
        menuContainer.setOrientation(LinearLayout.VERTICAL);
        menuContainer.setLayoutParams(menuParams);
        menuContainer.setBackgroundColor(containerColor);
        // This counts buttons only. In test(), 拍照, 相册 and 取消 get ids 0, 1 and 2, because the line
        // and the space do not advance it.
        int id = 0;
        for (int i = 0, len = elements.size(); i < len; i++) {
            MenuItem item = elements.get(i);
            // With isAutoLine, one line comes before the first item and one after every item, so n
            // items yield n+1 lines. For example, two buttons give line, button, line, button,
            // line.
            if (isAutoLine && i == 0) menuContainer.addView(getLineView(null));
            switch (item.menu_type) {
                case MenuItem.MENUTYPE_BUTTON: {
                    Button button = getButtonView(item);
                    menuContainer.addView(button);
                    button.setId(id++);
                    // The shared listener is attached only if it was set before onCreate, and a
                    // listener set later is ignored.
                    if (listener != null) button.setOnClickListener(listener);
                }
                break;
                case MenuItem.MENUTYPE_LINE: {
                    menuContainer.addView(getLineView(item));
                }
                break;
                case MenuItem.MENUTYPE_SPACE: {
                    menuContainer.addView(getSpaceView());
                }
                break;
                case MenuItem.MENUTYPE_TEXT: {
                    TextView textView = getTextView();
                    // A text item needs a non-null value, because toString is called on it.
                    textView.setText(item.value.toString());
                    menuContainer.addView(textView);
                }
                break;
                case MenuItem.MENUTYPE_CUSTOM: {
                    // A custom item whose value is not a View is skipped and adds nothing.
                    if (item.value != null && item.value instanceof View)
                        menuContainer.addView((View) item.value);
                }
                break;
            }
            if (isAutoLine) menuContainer.addView(getLineView(null));//不受用户定义限制
        }
        setContentView(menuContainer);
        // The window is placed at the bottom and given the menu's animations after the content is
        // set.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.imohoo_bottom_menu_ani);
    }

    private TextView getTextView() {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(buttonParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setPadding(0, DensityUtil.dip2px(textPadding), 0, DensityUtil.dip2px(textPadding));
        textView.setBackgroundResource(textBackGroupResource);
        return textView;
    }

    private Button getButtonView(MenuItem item) {
        Button button = new Button(mContext);
        button.setLayoutParams(buttonParams);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setTextColor(buttonColor);
        button.setPadding(0, DensityUtil.dip2px(textPadding), 0, DensityUtil.dip2px(textPadding));
        button.setBackgroundResource(buttonBackGroupResource);
        if (item.value != null) {
            // An Integer value is used as a string resource id and a String as literal text; any
            // other type leaves the button blank. addButtonView only passes Strings, so resource
            // ids come through addViewByMenuItem.
            if (item.value instanceof Integer) {
                button.setText((int)item.value);
            } else if (item.value instanceof String) {
                button.setText(item.value.toString());
            }
        }
        // Per-item overrides: a textSize of 0 keeps the default size, and backgroupResource takes
        // precedence over backgroupColor when both are Integers.
        if (item.textSize != 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
        if (item.textColor != null && item.textColor instanceof Integer) button.setTextColor((int)item.textColor);
        if (item.backgroupResource != null && item.backgroupResource instanceof Integer) {
            button.setBackgroundResource((int)item.backgroupResource);
        } else if (item.backgroupColor != null && item.backgroupColor instanceof Integer) {
            button.setBackgroundColor((int)item.backgroupColor);
        }
        return button;
    }

    private View getLineView(MenuItem item) {
        View line = new View(mContext);
        line.setLayoutParams(lineParams);
        // An Integer value is used directly as the line color. The call addLineView(0) in test()
        // therefore gives a fully transparent line, while a null or non-Integer value falls back
        // to lineColor.
        if (item == null || item.value == null || !(item.value instanceof Integer)) { // 默认值
            line.setBackgroundColor(lineColor);
        } else {
            line.setBackgroundColor((int)item.value);
        }
        return line;
    }

    private View getSpaceView() {
        View line = new View(mContext);
        line.setLayoutParams(spaceParams);
        return line;
    }

    /**
     * 添加自定义视图
     */
    public void addCustomView(View view) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_CUSTOM, view));
    }

    /**
     * 添加 分隔线
     */
    public void addLineView(Object color) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_LINE, color));
    }

    /**
     * 添加按钮视图
     */
    public void addButtonView(String txt) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_BUTTON, txt));
    }

    /**
     * 添加分割view
     */
    public void addSpaceView() {
        elements.add(new MenuItem(MenuItem.MENUTYPE_SPACE, null));
    }

    /**
     * 添加文本视图
     */
    public void addTextView(String txt) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_TEXT, txt));
    }

    public void addViewByMenuItem(MenuItem menuItem){
        elements.add(menuItem);
    }

    /**
     * This must be called before the first show, because initButtonsMenu reads it only once.
     */
    public void setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * 底部弹出菜单Item
     */
    public static class MenuItem {
        /**
         * These are type codes chosen in initButtonsMenu's switch, and any other value adds only
         * the automatic lines.
         */
        public static final int MENUTYPE_BUTTON = 0x02;
        public static final int MENUTYPE_LINE = 0x03;
        public static final int MENUTYPE_SPACE = 0x04;
        public static final int MENUTYPE_TEXT = 0x01;
        public static final int MENUTYPE_CUSTOM = 0x05;
        public int menu_type;
        public Object value;
        /**
         * These are optional per-button overrides read by getButtonView. Colors and resources take
         * effect only as Integers.
         */
        public Object textColor, backgroupColor, backgroupResource; // 可选字段,如果需要设置直接设置
        public int textSize;//button的文字大小

        public MenuItem(int menu_type, Object value) {
            this.menu_type = menu_type;
            this.value = value;
        }

    }


    /**
     * Demo: builds the dialog into the static field, rebuilding it when the Context differs, and shows it.
     */
    public static void test(final Context context) {
        // The dialog is rebuilt when called with a different Context, so the cached instance is
        // never shown on another screen.
        if (dialog == null || dialog.mContext != context) {
            dialog = new AutoBottomMenuDialog(context, false, true, true);
            dialog.addButtonView("拍照");
            dialog.addLineView(0);
            dialog.addButtonView("相册");
            dialog.addSpaceView();
            dialog.addButtonView("取消");

            dialog.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, ((Button) v).getText() + "|" + v.getId(), Toast.LENGTH_SHORT).show();
                    switch (v.getId()) {
                        // Id 2 is the third button, 取消, so only it dismisses the menu; the other
                        // buttons only show the toast.
                        case 2:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        dialog.show();
    }

}
