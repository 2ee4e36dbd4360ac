/*
 * Click handler for a user-name span that shows the name and id in a short toast.
 */
package com.selrirex.iart.spannable;

import android.text.SpannableString;
import android.widget.Toast;

import com.selrirex.iart.AysApplication;

public class NameClickListener implements ISpanClick {
    private SpannableString userName;
    private String userId;
    public NameClickListener(SpannableString name,String id){
        userName=name;
        this.userId=id;
    }
    @Override
    public void onClick(int position) {
        // Name A with id 7 shows "A &id = 7"; the position is ignored.
        Toast.makeText(AysApplication.getInstance().getApplicationContext(), userName+" &id = "+userId, Toast.LENGTH_SHORT).show();
    }
}
