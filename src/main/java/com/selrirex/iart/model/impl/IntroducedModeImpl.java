/*
 * Declares one upload call that sends a photo list with a title, an address, contact details and
 * three ids, and reports the outcome through the listener.
 */
package com.selrirex.iart.model.impl;

import android.app.Activity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.artcircle.model.Address;
import com.selrirex.iart.nohttp.OnRequestListener;

import java.util.List;

public interface IntroducedModeImpl {

  void uploadImage(final Activity activity, final String talId,final String cataId,String  mainId,
                   List<PhotoInfo> List, final String title, Address address,
                   final String contact, final String phone, OnRequestListener listener);


}
