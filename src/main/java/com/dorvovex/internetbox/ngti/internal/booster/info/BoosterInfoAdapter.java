/*
 * Feeds a three-row RecyclerView that shows a booster's status: a static root row, a row for the
 * booster's mobile (LTE) link, and a row for its link to the home box over WLAN or Ethernet. The
 * adapter keeps one BoosterInfo that both data rows read. The host replaces it through
 * setBoosterInfo and must then notify the adapter so that the rows rebind. Each data holder first
 * calls reset to restore its default look, then applies the branch that matches the info's status
 * and link type, which also decides the click listener on the node view.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.MobileConnection;
import app.booster.model.BoosterInfo;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;

public class BoosterInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Shared by both data rows and read again on every bind, so a replaced value shows only after
     * the next notify.
     */
    public BoosterInfo boosterInfo;
    public final View.OnClickListener offlineClickListener;
    public final View.OnClickListener lteClickListener;
    public final View.OnClickListener wlanClickListener;

    /**
     * Note the parameter order lte, wlan, offline; BoosterInfoView passes its three listeners in
     * that order. The lte and offline listeners go to the mobile row, and the wlan listener goes
     * to the box row.
     */
    public BoosterInfoAdapter(final BoosterInfo boosterInfo, final View.OnClickListener lteClickListener, final View.OnClickListener wlanClickListener, final View.OnClickListener offlineClickListener) {
        this.boosterInfo = boosterInfo;
        this.lteClickListener = lteClickListener;
        this.offlineClickListener = offlineClickListener;
        this.wlanClickListener = wlanClickListener;
    }

    public final void bindBoosterViewHolder(final InternetBoosterViewHolder internetBoosterViewHolder) {
        internetBoosterViewHolder.bind(this.boosterInfo);
    }
    
    public final void bindBoxViewHolder(final InternetBoxViewHolder internetBoxViewHolder) {
        internetBoxViewHolder.bind(this.boosterInfo);
    }
    
    @Override
    public int getItemCount() {
        // Fixed row count: the list always holds the root, mobile and box rows, whatever the info
        // contains.
        return 3;
    }
    
    @Override
    public int getItemViewType(final int n) {
        if (n == 0) {
            return 0;
        }
        if (n == 1) {
            return 1;
        }
        if (n == 2) {
            return 2;
        }
        return -1;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder v, final int n) {
        // Dispatch uses the holder's view type, not the position. The root row (type 0) has
        // nothing to bind.
        final int itemViewType = v.getItemViewType();
        if (itemViewType == 1) {
            this.bindBoosterViewHolder((BoosterInfoAdapter.InternetBoosterViewHolder)v);
        }
        else if (itemViewType == 2) {
            this.bindBoxViewHolder((BoosterInfoAdapter.InternetBoxViewHolder)v);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Stays null for any view type other than 0, 1 or 2.
        RecyclerView.ViewHolder v = null;
        if (n == 0) {
            return new BoosterInfoRootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_booster_info_root, viewGroup, false));
        }
        if (n == 1) {
            // The mobile row receives both the lte and the offline listener, and its bind chooses
            // between them by status.
            return new InternetBoosterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_booster_info_mobile, viewGroup, false), this.lteClickListener, this.offlineClickListener);
        }
        if (n == 2) {
            v = new InternetBoxViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_booster_info_child, viewGroup, false), this.wlanClickListener);
        }
        return v;
    }
    
    /**
     * Does not notify by itself. Callers follow it with notifyDataSetChanged, as BoosterInfoView
     * does after a successful poll.
     */
    public void setBoosterInfo(final BoosterInfo boosterInfo) {
        this.boosterInfo = boosterInfo;
    }
    
    /**
     * Helpers shared by the two data rows: colour lookup across API levels, the connector line
     * drawable, and label formatting.
     */
    abstract static class BoosterInfoBaseViewHolder extends RecyclerView.ViewHolder
    {
        public BoosterInfoBaseViewHolder(final View view) {
            super(view);
        }
        
        /**
         * Resources.getColor(int, Theme) exists from API 23 (M). Older devices fall back to the
         * single-argument overload, which does not take a theme.
         */
        public int getColor(final Context context, final int n) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getResources().getColor(n, context.getTheme());
            }
            return context.getResources().getColor(n);
        }
        
        /**
         * A WLAN link is drawn with a dotted connector line. Every other link type, including
         * unknown, uses the solid line.
         */
        public int getLineDrawable(final BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkType()) {
                default: {
                    return R.drawable.device_details_line;
                }
                case NHIBHomeConnectionLinkTypeWLAN: {
                    return R.drawable.device_details_dot_line;
                }
            }
        }
        
        @SuppressLint({ "SetTextI18n" })
        public void setLabel(final TextView textView, final Context context, final int n) {
            textView.setText(context.getString(n) + ":");
        }
    }
    
    /**
     * Row 0; its layout is static, so it has no fields and no bind step.
     */
    static class BoosterInfoRootViewHolder extends RecyclerView.ViewHolder
    {
        public BoosterInfoRootViewHolder(final View view) {
            super(view);
        }
    }
    
    /**
     * Row 1: the booster's mobile connection status and signal strength. It also shows the offline
     * state of the booster as a whole.
     */
    static class InternetBoosterViewHolder extends BoosterInfoBaseViewHolder
    {
        public ImageView chevronImageView;
        public ImageView connectionImageView;
        public FrameLayout connectionSignalLayout;
        /**
         * Colours are resolved once per holder in the constructor and reused on every bind: green
         * for a healthy link, orange for a weak or missing one.
         */
        public int jadeGreenColor;
        public final View.OnClickListener lteClickListener;
        public ImageView lineTopImageView;
        public final View.OnClickListener offlineClickListener;
        public int orangeTextColor;
        public View nodeView;
        public ImageView noteImageView;
        public TextView statusTextView;
        public TextView statusTitleTextView;
        
        public InternetBoosterViewHolder(final View view, final View.OnClickListener lteClickListener, final View.OnClickListener offlineClickListener) {
            super(view);
            // Must run before anything else uses the view fields, since it fills them; the
            // setLabel call below depends on statusTitleTextView.
            ButterKnife.bind(this, view);
            this.lteClickListener = lteClickListener;
            this.offlineClickListener = offlineClickListener;
            this.orangeTextColor = getColor(view.getContext(), R.color.colorOrangeText);
            this.jadeGreenColor = getColor(view.getContext(), R.color.jadeGreen);
            this.setLabel(this.statusTitleTextView, view.getContext(), R.string.txtLblLTEConnectionStatus);
        }
        
        /**
         * Maps the signal levels to icons 0 to 5: Weak gives 1, Poor 2, Good 3, VeryGood 4 and
         * Excellent 5. None or any other value gives 0.
         */
        public final int getSignalStrengthIcon(final BoosterInfo boosterInfo) {
            switch (boosterInfo.getSignalStrength()) {
                default: {
                    return R.drawable.mobile_signal_strength_0;
                }
                case NHIBMobileConnectionSignalStrengthWeak: {
                    return R.drawable.mobile_signal_strength_1;
                }
                case NHIBMobileConnectionSignalStrengthPoor: {
                    return R.drawable.mobile_signal_strength_2;
                }
                case NHIBMobileConnectionSignalStrengthGood: {
                    return R.drawable.mobile_signal_strength_3;
                }
                case NHIBMobileConnectionSignalStrengthVeryGood: {
                    return R.drawable.mobile_signal_strength_4;
                }
                case NHIBMobileConnectionSignalStrengthExcellent: {
                    return R.drawable.mobile_signal_strength_5;
                }
            }
        }
        
        /**
         * Only an Up status reads as connected; every other connection status shows the
         * not-connected text.
         */
        public final int getStatusText(final BoosterInfo boosterInfo) {
            switch (boosterInfo.getConnectionStatus()) {
                default: {
                    return R.string.txtLblMobileConnectionStatusNotConnected;
                }
                case NHIBMobileConnectionStatusUp: {
                    return R.string.txtLblMobileConnectionStatusUp;
                }
            }
        }
        
        /**
         * Holders are recycled, so each view that a bind branch may change is put back to its
         * default here. Without this, an offline look could stay on a holder that is later bound
         * to online data. The offline branch overwrites the title text, so the label is set again
         * as well.
         */
        public final void reset() {
            this.lineTopImageView.setVisibility(View.VISIBLE);
            this.connectionSignalLayout.setVisibility(View.VISIBLE);
            this.setLabel(this.statusTitleTextView, this.itemView.getContext(), R.string.txtLblLTEConnectionStatus);
            this.statusTextView.setVisibility(View.VISIBLE);
            this.chevronImageView.setVisibility(View.GONE);
            this.noteImageView.setImageResource(R.drawable.ic_note);
            this.noteImageView.setVisibility(View.GONE);
            // A no-op listener replaces whatever listener the previous bind attached, so a healthy
            // row stops forwarding clicks.
            this.nodeView.setOnClickListener(new NoAction());
        }
        
        public void bind(final BoosterInfo boosterInfo) {
            this.reset();
            // Offline: the signal frame and status line are hidden, the title shows the offline
            // text with the info note, and a tap on the node calls the offline listener.
            if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                // INVISIBLE hides the connector line but keeps its space in the layout. GONE on
                // the signal frame removes its space.
                this.lineTopImageView.setVisibility(View.INVISIBLE);
                this.connectionSignalLayout.setVisibility(View.GONE);
                this.statusTitleTextView.setText(R.string.boosterStatusOffline);
                this.statusTextView.setVisibility(View.GONE);
                this.chevronImageView.setVisibility(View.VISIBLE);
                this.noteImageView.setImageResource(R.drawable.ic_info_note);
                this.noteImageView.setVisibility(View.VISIBLE);
                this.nodeView.setOnClickListener(new OfflineClickListener());
            }
            else if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal) {
                this.lineTopImageView.setVisibility(View.INVISIBLE);
                this.statusTextView.setText(R.string.txtLblMobileConnectionStatusNotConnected);
                this.statusTextView.setTextColor(this.orangeTextColor);
                this.chevronImageView.setVisibility(View.VISIBLE);
                this.noteImageView.setVisibility(View.VISIBLE);
                this.connectionImageView.setImageResource(R.drawable.mobile_signal_strength_0);
                this.nodeView.setOnClickListener(new LteClickListener());
            }
            else {
                // Online with signal: the text comes from the connection status and the icon from
                // the signal strength.
                this.statusTextView.setText(this.getStatusText(boosterInfo));
                this.connectionImageView.setImageResource(this.getSignalStrengthIcon(boosterInfo));
                // None, Weak and Poor count as weak: orange text, chevron and note shown, and the
                // node calls the LTE listener. Stronger levels show green text with no chevron,
                // note or action. For example, Poor shows icon 2 in orange and is tappable, while
                // Good shows icon 3 in green and is not.
                if (boosterInfo.getSignalStrength() == MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthNone || boosterInfo.getSignalStrength() == MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthPoor || boosterInfo.getSignalStrength() == MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthWeak) {
                    this.statusTextView.setTextColor(this.orangeTextColor);
                    this.chevronImageView.setVisibility(View.VISIBLE);
                    this.noteImageView.setVisibility(View.VISIBLE);
                    this.nodeView.setOnClickListener(new LteClickListener());
                }
                else {
                    this.statusTextView.setTextColor(this.jadeGreenColor);
                    this.chevronImageView.setVisibility(View.GONE);
                    this.noteImageView.setVisibility(View.GONE);
                    this.nodeView.setOnClickListener(new NoAction());
                }
            }
        }
        
        /**
         * Forwards to the adapter's lte listener and passes nodeView, whichever view received the
         * click.
         */
        private class LteClickListener implements View.OnClickListener
        {
            public void onClick(final View view) {
                InternetBoosterViewHolder.this.lteClickListener.onClick(InternetBoosterViewHolder.this.nodeView);
            }
        }
        
        /**
         * Installed to overwrite an earlier listener, so that a rebound row does nothing on tap.
         */
        private class NoAction implements View.OnClickListener
        {
            public void onClick(final View view) {
            }
        }
        
        /**
         * Forwards to the adapter's offline listener with nodeView as the argument.
         */
        private class OfflineClickListener implements View.OnClickListener
        {
            public void onClick(final View view) {
                InternetBoosterViewHolder.this.offlineClickListener.onClick(InternetBoosterViewHolder.this.nodeView);
            }
        }
    }
    
    /**
     * Row 2: how the booster reaches the home box, with link type, link quality and the connector
     * line style.
     */
    static class InternetBoxViewHolder extends BoosterInfoBaseViewHolder
    {
        public ImageView chevronImageView;
        public ImageView connectionImageView;
        public FrameLayout connectionSignalLayout;
        public int jadeGreenColor;
        public ImageView lineTopImageView;
        public LinearLayout infoLayout;
        public TextView linkQualityTextView;
        public TextView linkQualityTitleTextView;
        public TextView linkTypeTextView;
        public TextView linkTypeTitleTextView;
        public View nodeView;
        public ImageView noteImageView;
        public int orangeTextColor;
        public TextView titleTextView;
        public final int defaultTopMargin = 47;
        public View.OnClickListener wlanClickListener;
        public final int offlineTopMargin = 60;
        
        public InternetBoxViewHolder(final View view, final View.OnClickListener wlanClickListener) {
            super(view);
            // Must come before setLabel, which writes to linkTypeTitleTextView.
            ButterKnife.bind(this, view);
            this.wlanClickListener = wlanClickListener;
            this.orangeTextColor = getColor(view.getContext(), R.color.colorOrangeText);
            this.jadeGreenColor = getColor(view.getContext(), R.color.jadeGreen);
            this.setLabel(this.linkTypeTitleTextView, view.getContext(), R.string.txtLblHomeConnectionType);
        }
        
        /**
         * Maps WLAN link quality to bar icons: Poor gives 0, Good 1, VeryGood 2, and any other
         * value 3.
         */
        public final int getLinkQualityIcon(final BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkQuality()) {
                default: {
                    return R.drawable.ic_strenght_3;
                }
                case NHIBHomeConnectionLinkQualityPoor: {
                    return R.drawable.ic_strenght_0;
                }
                case NHIBHomeConnectionLinkQualityGood: {
                    return R.drawable.ic_strenght_1;
                }
                case NHIBHomeConnectionLinkQualityVeryGood: {
                    return R.drawable.ic_strenght_2;
                }
            }
        }
        
        /**
         * Poor and Good both show the weak text; every other quality, including VeryGood, shows
         * the good text. This matches bind, where Poor and Good are the orange, tappable cases.
         */
        public final int getLinkQualityText(final BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkQuality()) {
                default: {
                    return R.string.txtLblHomeConnectionLinkQualityGood;
                }
                case NHIBHomeConnectionLinkQualityPoor:
                case NHIBHomeConnectionLinkQualityGood: {
                    return R.string.txtLblHomeConnectionLinkQualityWeak;
                }
            }
        }
        
        /**
         * Restores every view that a bind branch may hide or move, because the holder is reused
         * across binds.
         */
        public final void reset() {
            this.lineTopImageView.setVisibility(View.VISIBLE);
            this.connectionSignalLayout.setVisibility(View.VISIBLE);
            this.infoLayout.setVisibility(View.VISIBLE);
            this.linkQualityTitleTextView.setVisibility(View.VISIBLE);
            this.linkQualityTextView.setVisibility(View.VISIBLE);
            this.chevronImageView.setVisibility(View.GONE);
            this.noteImageView.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams)this.titleTextView.getLayoutParams()).topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.0f, this.titleTextView.getResources().getDisplayMetrics());
            this.nodeView.setOnClickListener(new NoAction());
        }
        
        public void bind(final BoosterInfo boosterInfo) {
            this.reset();
            // Offline: the connector line, signal frame and connection details are hidden and the
            // title moves down to 60 dp. The listener stays the no-op that reset installed.
            if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                this.lineTopImageView.setVisibility(View.INVISIBLE);
                this.connectionSignalLayout.setVisibility(View.GONE);
                this.infoLayout.setVisibility(View.GONE);
                this.chevronImageView.setVisibility(View.GONE);
                this.noteImageView.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams)this.titleTextView.getLayoutParams()).topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, this.titleTextView.getResources().getDisplayMetrics());
            }
            else if (boosterInfo.getLinkType() == MobileConnection.LinkType.NHIBHomeConnectionLinkTypeUnknown) {
                this.connectionSignalLayout.setVisibility(View.INVISIBLE);
                this.linkQualityTitleTextView.setVisibility(View.INVISIBLE);
                this.linkQualityTextView.setVisibility(View.INVISIBLE);
                this.linkTypeTextView.setText("-");
                this.lineTopImageView.setImageResource(this.getLineDrawable(boosterInfo));
                this.chevronImageView.setVisibility(View.GONE);
                this.noteImageView.setVisibility(View.GONE);
                this.nodeView.setOnClickListener(new NoAction());
            }
            else if (boosterInfo.getLinkType() == MobileConnection.LinkType.NHIBHomeConnectionLinkTypeWLAN) {
                this.connectionSignalLayout.setVisibility(View.VISIBLE);
                this.connectionImageView.setImageResource(this.getLinkQualityIcon(boosterInfo));
                this.setLabel(this.linkQualityTitleTextView, this.itemView.getContext(), R.string.txtLblHomeConnectionWLANSignalStrength);
                this.linkQualityTextView.setText(this.getLinkQualityText(boosterInfo));
                this.linkTypeTextView.setText(R.string.txtLblHomeConnectionLinkTypeWLAN);
                this.lineTopImageView.setImageResource(this.getLineDrawable(boosterInfo));
                if (boosterInfo.getLinkQuality() == MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityPoor || boosterInfo.getLinkQuality() == MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityGood) {
                    this.linkQualityTextView.setTextColor(this.orangeTextColor);
                    this.chevronImageView.setVisibility(View.VISIBLE);
                    this.noteImageView.setVisibility(View.VISIBLE);
                    this.nodeView.setOnClickListener(new WlanClickListener());
                }
                else {
                    this.linkQualityTextView.setTextColor(this.jadeGreenColor);
                    this.chevronImageView.setVisibility(View.GONE);
                    this.noteImageView.setVisibility(View.GONE);
                    this.nodeView.setOnClickListener(new NoAction());
                }
            }
            else if (boosterInfo.getLinkType() == MobileConnection.LinkType.NHIBHomeConnectionLinkTypeEthernet) {
                this.connectionSignalLayout.setVisibility(View.INVISIBLE);
                this.setLabel(this.linkQualityTitleTextView, this.itemView.getContext(), R.string.txtLblHomeConnectionConnectionStatus);
                this.linkQualityTextView.setTextColor(this.jadeGreenColor);
                this.linkQualityTextView.setText(R.string.txtLblHomeConnectionEthernetStatus);
                this.linkTypeTextView.setText(R.string.txtLblHomeConnectionLinkTypeEthernet);
                this.lineTopImageView.setImageResource(this.getLineDrawable(boosterInfo));
                this.chevronImageView.setVisibility(View.GONE);
                this.noteImageView.setVisibility(View.GONE);
                this.nodeView.setOnClickListener(new NoAction());
            }
        }
        
        private class NoAction implements View.OnClickListener
        {
            public void onClick(final View view) {
            }
        }
        
        /**
         * Forwards to the adapter's wlan listener with nodeView as the argument.
         */
        private class WlanClickListener implements View.OnClickListener
        {
            public void onClick(final View view) {
                InternetBoxViewHolder.this.wlanClickListener.onClick(InternetBoxViewHolder.this.nodeView);
            }
        }
    }
}
