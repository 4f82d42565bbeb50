/*
 * Shows a fixed three-row RecyclerView: an unbound top row, a mobile-connection row and a
 * home-connection row, with both node rows drawn from one shared BoosterInfo. onCreateViewHolder
 * picks the layout and holder by view type, and the view type equals the position.
 * onBindViewHolder hands the current info to the two node holders. Each holder's bind first calls
 * resetLayout to undo what a recycled row last showed, then overrides views by status, signal or
 * link type and routes node clicks to the listeners given to the adapter.
 */
package nl.symevan.homengti.internal.booster.info;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.network.WwanResultsResponse;

/**
 * Holds the single BoosterInfo that both node rows render, plus the three click listeners; no row
 * carries data of its own per position.
 */
public class BoosterInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final View.OnClickListener boxClickListener;

    /**
     * Not final, because setInfo swaps it; both holders read it only when they are bound.
     */
    private BoosterInfo info;
    private final View.OnClickListener mobileClickListener;
    private final View.OnClickListener mobileNoteClickListener;

    /**
     * The parameter order differs from the field order: mobileClickListener becomes the mobile
     * row's primary handler, mobileNoteClickListener its secondary handler, and boxClickListener
     * the home-connection row's handler.
     */
    BoosterInfoAdapter(BoosterInfo info, View.OnClickListener mobileClickListener,
                       View.OnClickListener boxClickListener, View.OnClickListener mobileNoteClickListener) {
        super();
        this.info = info;
        this.mobileClickListener = mobileClickListener;
        this.mobileNoteClickListener = mobileNoteClickListener;
        this.boxClickListener = boxClickListener;
    }

    /**
     * Only replaces the reference and calls no notify method, so rows keep showing the old info
     * until they are bound again.
     */
    void setInfo(BoosterInfo info) {
        this.info = info;
    }

    private void bindMobileViewHolder(InternetBoosterViewHolder holder) {
        holder.bind(info);
    }

    private void bindBoxViewHolder(InternetBoxViewHolder holder) {
        holder.bind(info);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is the top row, inflated from row_booster_info_root and wrapped in
        // AntennaViewHolder with no bindings and no listeners.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booster_info_root, parent, false);
            return new AntennaViewHolder(itemView);
        } else if (viewType == 1) {
            // Type 1 receives the mobile click and note listeners, while type 2 below receives
            // only the box listener.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booster_info_mobile, parent, false);
            return new InternetBoosterViewHolder(itemView, mobileClickListener, mobileNoteClickListener);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booster_info_child, parent, false);
            return new InternetBoxViewHolder(itemView, boxClickListener);
        }

        // getItemViewType returns 0, 1 or 2 for every position below getItemCount, so this line is
        // reached only for other view types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the cast, so each cast matches the class
        // onCreateViewHolder built for that type; type 0 falls through and is never bound.
        final int itemViewType = holder.getItemViewType();

        if (itemViewType == 1) {
            bindMobileViewHolder((InternetBoosterViewHolder) holder);
        } else if (itemViewType == 2) {
            bindBoxViewHolder((InternetBoxViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the info holds.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        // Position and view type coincide: 0 is the top row, 1 the mobile row and 2 the
        // home-connection row; -1 applies only to positions past the three rows.
        if (position == 0) return 0;
        if (position == 1) return 1;
        if (position == 2) return 2;

        return -1;
    }

    static class AntennaViewHolder extends RecyclerView.ViewHolder {
        AntennaViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Mobile-connection row. Its colors and status label are resolved once in the constructor;
     * bind then sets the text, icons, visibility and node click handler from the booster status
     * and the mobile signal strength.
     */
    static class InternetBoosterViewHolder extends BaseNodeViewHolder {
        @BindView(R.id.booster_mobile_connection_signal) FrameLayout connectionSignalLayout;
        @BindView(R.id.booster_mobile_node) View nodeView;
        @BindView(R.id.booster_mobile_status) TextView statusTextView;
        @BindView(R.id.booster_mobile_status_title) TextView statusTitleTextView;
        @BindView(R.id.booster_mobile_connection_image) ImageView connectionImageView;
        @BindView(R.id.booster_mobile_chevron) ImageView chevronImageView;
        @BindView(R.id.booster_mobile_note) ImageView noteImageView;

        @BindView(R.id.booster_mobile_line_image_top) ImageView lineTopImageView;

        /**
         * Both listeners come from the adapter, and the private handlers below call them with
         * nodeView as the source.
         */
        private final View.OnClickListener secondaryClickListener;
        private final View.OnClickListener primaryClickListener;

        private int warningColor;
        private int okColor;

        InternetBoosterViewHolder(View itemView, View.OnClickListener primaryClickListener, View.OnClickListener secondaryClickListener) {
            super(itemView);
            // Binding has to run before setLabel below, because setLabel writes to
            // statusTitleTextView.
            ButterKnife.bind(this, itemView);
            this.primaryClickListener = primaryClickListener;
            this.secondaryClickListener = secondaryClickListener;

            this.warningColor = resolveColor(itemView.getContext(), R.color.colorOrangeText);
            this.okColor = resolveColor(itemView.getContext(), R.color.jadeGreen);

            setLabel(statusTitleTextView, itemView.getContext(), R.string.booster_signal_lte_status);
        }

        /**
         * A recycled holder keeps whatever its previous bind set, so this restores every view bind
         * can change. The line and signal block are shown, the title goes back to the status label
         * with its colon, the status text is visible, the chevron is hidden, and the note goes
         * back to ic_note and is hidden. A do-nothing click handler is set. Text color and the
         * connection icon are left alone; the no-signal branch and the online branch both set them
         * again.
         */
        private void resetLayout() {
            this.lineTopImageView.setVisibility(View.VISIBLE);
            this.connectionSignalLayout.setVisibility(View.VISIBLE);
            setLabel(statusTitleTextView, itemView.getContext(), R.string.booster_signal_lte_status);
            this.statusTextView.setVisibility(View.VISIBLE);
            this.chevronImageView.setVisibility(View.GONE);
            this.noteImageView.setImageResource(R.drawable.ic_note);
            this.noteImageView.setVisibility(View.GONE);
            this.nodeView.setOnClickListener(this::onDefaultClicked);
        }

        /**
         * The checks run in order: offline first, then no cellular signal, and every other status
         * falls through to the signal-strength branch. For example, an online status with strength
         * Weak shows the text from getStatusText and icon mobile_signal_strength_1 in the warning
         * color, shows the chevron and note, and a click calls the primary listener.
         */
        void bind(BoosterInfo info) {
            resetLayout();

            // Offline makes the line INVISIBLE so it still takes up space and removes the signal
            // block and status text. The title shows the offline string without a colon, and the
            // info note icon sends clicks to the secondary listener.
            if (info.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                this.lineTopImageView.setVisibility(View.INVISIBLE);
                this.connectionSignalLayout.setVisibility(View.GONE);
                this.statusTitleTextView.setText(R.string.booster_status_offline);
                this.statusTextView.setVisibility(View.GONE);
                this.chevronImageView.setVisibility(View.VISIBLE);
                this.noteImageView.setImageResource(R.drawable.ic_info_note);
                this.noteImageView.setVisibility(View.VISIBLE);
                this.nodeView.setOnClickListener(this::onOfflineClicked);
            } else if (info.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal) {
                // No cellular signal keeps the signal block visible but forces the empty-signal
                // icon and the not-connected text in the warning color.
                this.lineTopImageView.setVisibility(View.INVISIBLE);
                this.statusTextView.setText(R.string.booster_status_not_connected);
                this.statusTextView.setTextColor(warningColor);
                this.chevronImageView.setVisibility(View.VISIBLE);
                this.noteImageView.setVisibility(View.VISIBLE);
                this.connectionImageView.setImageResource(R.drawable.mobile_signal_strength_0);
                this.nodeView.setOnClickListener(this::onNoSignalClicked);
            } else {
                // Status text and icon come from the helpers below, so their mappings decide what
                // an online booster shows.
                this.statusTextView.setText(getStatusText(info));
                this.connectionImageView.setImageResource(getSignalIconRes(info));

                // None, Poor and Weak count as weak. Any other strength, such as Good and above,
                // gets the ok color, no chevron, no note and the connected handler.
                if(info.getSignalStrength() == WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone ||
                        info.getSignalStrength() == WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthPoor ||
                        info.getSignalStrength() == WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthWeak) {
                    this.statusTextView.setTextColor(warningColor);
                    this.chevronImageView.setVisibility(View.VISIBLE);
                    this.noteImageView.setVisibility(View.VISIBLE);
                    this.nodeView.setOnClickListener(this::onSignalWeakClicked);
                } else {
                    this.statusTextView.setTextColor(okColor);
                    this.chevronImageView.setVisibility(View.GONE);
                    this.noteImageView.setVisibility(View.GONE);
                    this.nodeView.setOnClickListener(this::onConnectedClicked);
                }
            }
        }

        /**
         * These empty handlers leave the node clickable in the connected and default states
         * without doing anything.
         */
        private void onConnectedClicked(View view) {
        }

        private void onDefaultClicked(View view) {
        }

        /**
         * No signal and weak signal both forward to the primary listener, passing nodeView.
         */
        private void onNoSignalClicked(View view) {
            this.primaryClickListener.onClick(nodeView);
        }

        private void onSignalWeakClicked(View view) {
            this.primaryClickListener.onClick(nodeView);
        }

        /**
         * Only the offline state reaches the secondary listener.
         */
        private void onOfflineClicked(View view) {
            this.secondaryClickListener.onClick(nodeView);
        }

        /**
         * Only Up gives the connected text; any other connection status gives not connected. A
         * null status throws NullPointerException from the switch.
         */
        private int getStatusText(BoosterInfo info) {
            switch (info.getMobileConnectionStatus()) {
                case NHIBMobileConnectionStatusUp:
                    return R.string.booster_status_connected;
            }

            return R.string.booster_status_not_connected;
        }

        /**
         * Maps strength to one of six icons: Weak to 1, Poor to 2, Good to 3, VeryGood to 4 and
         * Excellent to 5; None and any unlisted value fall back to 0. A null strength throws
         * NullPointerException from the switch.
         */
        private int getSignalIconRes(BoosterInfo info) {
            switch (info.getSignalStrength()) {
                case NHIBMobileConnectionSignalStrengthWeak:
                    return R.drawable.mobile_signal_strength_1;
                case NHIBMobileConnectionSignalStrengthPoor:
                    return R.drawable.mobile_signal_strength_2;
                case NHIBMobileConnectionSignalStrengthGood:
                    return R.drawable.mobile_signal_strength_3;
                case NHIBMobileConnectionSignalStrengthVeryGood:
                    return R.drawable.mobile_signal_strength_4;
                case NHIBMobileConnectionSignalStrengthExcellent:
                    return R.drawable.mobile_signal_strength_5;
            }

            return R.drawable.mobile_signal_strength_0;
        }
    }

    /**
     * Home-connection row. Unlike the mobile row, it switches on the link type after the offline
     * check, and for an offline box it moves the title down by raising its top margin.
     */
    static class InternetBoxViewHolder extends BaseNodeViewHolder {
        @BindView(R.id.booster_child_node) View nodeView;
        @BindView(R.id.booster_child_link_type) TextView linkTypeTextView;
        @BindView(R.id.booster_child_link_quality) TextView linkQualityTextView;
        @BindView(R.id.booster_child_connection_image) ImageView connectionImageView;
        @BindView(R.id.booster_child_chevron) ImageView chevronImageView;
        @BindView(R.id.booster_child_note) ImageView noteImageView;

        @BindView(R.id.booster_child_line_image_top) ImageView lineTopImageView;

        @BindView(R.id.booster_child_connection_signal) FrameLayout connectionSignalLayout;
        @BindView(R.id.booster_child_info_layout) LinearLayout infoLayout;
        @BindView(R.id.booster_child_link_type_title) TextView linkTypeTitleTextView;
        @BindView(R.id.booster_child_link_quality_title) TextView linkQualityTitleTextView;
        @BindView(R.id.booster_child_title) TextView titleTextView;

        /**
         * Title top margins in dp, converted to pixels with the display density on each bind and
         * truncated to int; at density 2.0 the online 47 becomes 94 px and the offline 60 becomes
         * 120 px.
         */
        private final int offlineTopMargin = 60;
        private final int onlineTopMargin = 47;

        /**
         * Called only for a WLAN link whose quality is Poor or Good.
         */
        private View.OnClickListener clickListener;

        private int warningColor;
        private int okColor;

        InternetBoxViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;

            this.warningColor = resolveColor(itemView.getContext(), R.color.colorOrangeText);
            this.okColor = resolveColor(itemView.getContext(), R.color.jadeGreen);

            // The link-type title is set once here, while bind sets the quality title again for
            // each link type.
            setLabel(linkTypeTitleTextView, itemView.getContext(), R.string.booster_signal_connection_type);
        }

        /**
         * Restores the defaults on a recycled row: the line, signal block, info block and quality
         * views are shown, the chevron and note are hidden, the title margin goes back to the
         * online value, and a do-nothing click handler is set. The margin is written into the
         * existing layout params, so the title must sit in a ConstraintLayout or the cast throws
         * ClassCastException.
         */
        private void resetLayout() {
            this.lineTopImageView.setVisibility(View.VISIBLE);
            this.connectionSignalLayout.setVisibility(View.VISIBLE);
            this.infoLayout.setVisibility(View.VISIBLE);
            this.linkQualityTitleTextView.setVisibility(View.VISIBLE);
            this.linkQualityTextView.setVisibility(View.VISIBLE);
            this.chevronImageView.setVisibility(View.GONE);
            this.noteImageView.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) titleTextView.getLayoutParams()).topMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, onlineTopMargin,
                            titleTextView.getResources().getDisplayMetrics());
            this.nodeView.setOnClickListener(InternetBoxViewHolder::onResetClicked);
        }

        /**
         * Offline is checked before the link type, so an offline box ignores the link fields. Any
         * link type other than Unknown, WLAN or Ethernet matches no branch and keeps the reset
         * layout, along with whatever texts and line image an earlier bind set.
         */
        void bind(BoosterInfo info) {
            resetLayout();

            // Offline hides the line but keeps its space, removes the signal and info blocks, and
            // uses the larger 60 dp title margin; the do-nothing click handler from resetLayout
            // stays in place.
            if (info.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                this.lineTopImageView.setVisibility(View.INVISIBLE);
                this.connectionSignalLayout.setVisibility(View.GONE);
                this.infoLayout.setVisibility(View.GONE);
                this.chevronImageView.setVisibility(View.GONE);
                this.noteImageView.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) titleTextView.getLayoutParams()).topMargin =
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offlineTopMargin,
                                titleTextView.getResources().getDisplayMetrics());
            } else if (info.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown) {
                // Unknown link type hides the signal icon and the quality pair with INVISIBLE, so
                // the layout does not shift, and shows a dash as the type. It also gets the line
                // image that getLineImageRes picks for an unlisted type.
                this.connectionSignalLayout.setVisibility(View.INVISIBLE);
                this.linkQualityTitleTextView.setVisibility(View.INVISIBLE);
                this.linkQualityTextView.setVisibility(View.INVISIBLE);
                this.linkTypeTextView.setText("-");
                this.lineTopImageView.setImageResource(getLineImageRes(info));
                this.chevronImageView.setVisibility(View.GONE);
                this.noteImageView.setVisibility(View.GONE);
                this.nodeView.setOnClickListener(InternetBoxViewHolder::onUnknownClicked);
            } else if (info.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN) {
                // WLAN shows the icon and text for the link quality under the WLAN quality title.
                this.connectionSignalLayout.setVisibility(View.VISIBLE);
                this.connectionImageView.setImageResource(getSignalIconRes(info));
                setLabel(linkQualityTitleTextView, itemView.getContext(), R.string.booster_signal_wlan_quality);
                this.linkQualityTextView.setText(getLinkQualityText(info));
                this.linkTypeTextView.setText(R.string.connection_type_wlan);
                this.lineTopImageView.setImageResource(getLineImageRes(info));

                // Poor and Good both count as weak here. For example, quality Good gives icon
                // ic_strenght_1 and the weak text in the warning color, shows the chevron and
                // note, and sends clicks to clickListener.
                if (info.getLinkQuality() == WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor ||
                        info.getLinkQuality() == WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood) {
                    this.linkQualityTextView.setTextColor(warningColor);
                    this.chevronImageView.setVisibility(View.VISIBLE);
                    this.noteImageView.setVisibility(View.VISIBLE);
                    this.nodeView.setOnClickListener(this::onNodeClicked);
                } else {
                    this.linkQualityTextView.setTextColor(okColor);
                    this.chevronImageView.setVisibility(View.GONE);
                    this.noteImageView.setVisibility(View.GONE);
                    this.nodeView.setOnClickListener(InternetBoxViewHolder::onWlanClicked);
                }
            } else if (info.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet) {
                // Ethernet has no quality reading, so the second pair shows a fixed connected text
                // in the ok color under the connection status title.
                this.connectionSignalLayout.setVisibility(View.INVISIBLE);
                setLabel(linkQualityTitleTextView, itemView.getContext(), R.string.booster_signal_connection_status);
                this.linkQualityTextView.setTextColor(okColor);
                this.linkQualityTextView.setText(R.string.booster_status_connected_eth);
                this.linkTypeTextView.setText(R.string.connection_type_eth);
                this.lineTopImageView.setImageResource(getLineImageRes(info));
                this.chevronImageView.setVisibility(View.GONE);
                this.noteImageView.setVisibility(View.GONE);
                this.nodeView.setOnClickListener(InternetBoxViewHolder::onEthernetClicked);
            }
        }

        /**
         * The only handler here that reaches the adapter's box listener; the static handlers below
         * do nothing.
         */
        private void onNodeClicked(View view) {
            this.clickListener.onClick(nodeView);
        }

        private static void onWlanClicked(View view) {
        }

        private static void onEthernetClicked(View view) {
        }

        private static void onResetClicked(View view) {
        }

        private static void onUnknownClicked(View view) {
        }

        /**
         * Poor and Good map to the weak text; NotAvailable, VeryGood, Excellent and any unlisted
         * value map to the good text. A null quality throws NullPointerException.
         */
        private int getLinkQualityText(BoosterInfo info) {
            switch (info.getLinkQuality()) {
                case NHIBHomeConnectionLinkQualityNotAvailable:
                    return R.string.connection_link_quality_good;
                case NHIBHomeConnectionLinkQualityPoor:
                case NHIBHomeConnectionLinkQualityGood:
                    return R.string.connection_link_quality_weak;
                case NHIBHomeConnectionLinkQualityVeryGood:
                case NHIBHomeConnectionLinkQualityExcellent:
                    return R.string.connection_link_quality_good;
            }

            return R.string.connection_link_quality_good;
        }

        /**
         * Maps quality to an icon: Poor to ic_strenght_0, Good to 1, VeryGood to 2 and Excellent
         * to 3; NotAvailable and any unlisted value also get ic_strenght_3.
         */
        private int getSignalIconRes(BoosterInfo info) {
            switch (info.getLinkQuality()) {
                case NHIBHomeConnectionLinkQualityNotAvailable:
                    return R.drawable.ic_strenght_3;
                case NHIBHomeConnectionLinkQualityPoor:
                    return R.drawable.ic_strenght_0;
                case NHIBHomeConnectionLinkQualityGood:
                    return R.drawable.ic_strenght_1;
                case NHIBHomeConnectionLinkQualityVeryGood:
                    return R.drawable.ic_strenght_2;
                case NHIBHomeConnectionLinkQualityExcellent:
                    return R.drawable.ic_strenght_3;
            }

            return R.drawable.ic_strenght_3;
        }
    }

    /**
     * Helpers shared by the two node holders: color lookup, the connecting-line image for a link
     * type, and labels that end in a colon.
     */
    abstract static class BaseNodeViewHolder extends RecyclerView.ViewHolder {
        public BaseNodeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Resolves a color resource to an int, taking the context's theme into account where the
         * platform supports it.
         */
        @SuppressWarnings("deprecation")
        public int resolveColor(Context context, int id) {
            // From API 23 the getColor overload that takes a theme is used; older releases have
            // only the deprecated form without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getResources().getColor(id, context.getTheme());
            } else{
                return context.getResources().getColor(id);
            }
        }

        /**
         * WLAN gets device_details_dot_line; Ethernet and any other type, such as Unknown, get
         * device_details_line. A null link type throws NullPointerException.
         */
        public int getLineImageRes(BoosterInfo info) {
            switch (info.getLinkType()) {
                case NHIBHomeConnectionLinkTypeWLAN:
                    return R.drawable.device_details_dot_line;
                case NHIBHomeConnectionLinkTypeEthernet:
                    return R.drawable.device_details_line;
            }

            return R.drawable.device_details_line;
        }

        /**
         * Appends a colon to the resource string, so a string "Status" is shown as "Status:". The
         * mobile row's offline title sets its text directly and so has no colon.
         */
        @SuppressLint("SetTextI18n")
        public void setLabel(TextView textView, Context context, int stringResId) {
            textView.setText(context.getString(stringResId) + ":");
        }
    }
}
