/*
 * Shows a message card whose title, message and top bar background all come from resource ids set
 * on the model.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class MessageModel extends EpoxyModelWithHolder<MessageModel.MessageHolder> {
    public int titleResId;

    public int messageResId;

    public int barBackgroundResId;

    @Override
    public void bind(MessageHolder holder) {
        // Every bind sets all three values, so the ids must refer to existing resources; no case
        // keeps a previous value.
        holder.title.setText(titleResId);
        holder.message.setText(messageResId);
        holder.bar.setBackgroundResource(barBackgroundResId);
    }

    public static class MessageHolder extends ButterKnifeEpoxyModel {
        public TextView title;

        public TextView message;

        public View bar;
    }
}
