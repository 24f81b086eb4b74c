/*
 * Request bean adding a string channel_type to BaseRequest; it is null until setChannel_type
 * stores a value.
 */
package com.lornero.tanyue.bean.request;

public class StoreRequest extends BaseRequest {
    String channel_type;

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }
}
