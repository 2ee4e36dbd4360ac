/*
 * A district leaf node. getPickerViewText returns district_name as its picker label.
 */
package com.selrirex.iart.model.bean;

import java.io.Serializable;

public class LocalDistrictBean implements Serializable {
    public String district_id;
    public String district_name;

    public String getPickerViewText() {
        return district_name;
    }
}
