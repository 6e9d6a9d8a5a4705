/*
 * Describes a picker sort option. Gson fills value from the JSON key type and name from name, and
 * resolve then restores the display text and sets the position.
 */
package com.didi.sdk.business.orderselector.model

import android.text.TextUtils
import com.didi.sdk.tools.utils.ReflectUtils
import com.didi.sdk.view.picker.PickerString
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderSelectorSortType(

    @SerializedName("type")
    var value: Int = 0,
    @SerializedName("name")
    var name: String = "",
    var index: Int = 0
): PickerString(name), Serializable {

    fun resolve(index: Int): OrderSelectorSortType {
        // 反序列化后父类的显示文案可能为空，用 name 补上
        if (TextUtils.isEmpty(data)) {
            ReflectUtils.setField(this, "mData", name)
        }

        // Returns this, so the call can be chained directly after deserialization.
        this.index = index
        return this
    }
}
