/*
 * Shows a single header row for a stack: a description in the device language, and a switch whose
 * state sums up all of the stack's consentables. setStack stores the stack and asks for a rebind.
 * onBindViewHolder then works out the combined status and sends each switch change to the listener
 * passed to the constructor. Until a non-null stack is set, the row is inflated but left unbound.
 */
package com.fenmelio.appconsent.ui.ui.consentable.stack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.appconsent.core.model.ConsentStatus;
import com.fenmelio.appconsent.core.model.Consentable;
import com.fenmelio.appconsent.core.model.Stack;
import com.fenmelio.appconsent.ui.R;
import com.fenmelio.appconsent.ui.listener.SwitchViewListener;
import com.fenmelio.appconsent.ui.view.SwitchView;

import kotlin.collections.CollectionsKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class StackHeaderAdapter extends RecyclerView.Adapter<StackHeaderAdapter.StackHeaderViewHolder> {

    /**
     * Gets the status the user picked on the header switch, forwarded as-is from the SwitchView
     * callback in onBindViewHolder.
     */
    public interface StackHeaderListener {
        void onSwitchChanged(ConsentStatus status);
    }

    public static final class StackHeaderViewHolder extends RecyclerView.ViewHolder {
        public StackHeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until setStack is called; while null, binding does nothing.
     */
    private Stack mStack;
    private final StackHeaderListener listener;

    public StackHeaderAdapter(final StackHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Every position gets the same view type, the layout id, so onCreateViewHolder can ignore
     * viewType.
     */
    @Override
    public int getItemViewType(final int position) {
        return R.layout.item_stack_header;
    }

    /**
     * notifyDataSetChanged makes the one row rebind, so the header picks up the new description
     * and status.
     */
    public final void setStack(final Stack stack) {
        this.mStack = stack;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StackHeaderViewHolder holder, int position) {
        if (mStack != null) {
            View itemView = holder.itemView;
            TextView descriptionTextView = itemView.findViewById(R.id.text_header_description);
            // The language code, for example "en", is the key into the description map; if it is
            // missing, the first value in the map's iteration order is shown, and an empty map
            // makes first throw.
            String currentLang = Locale.getDefault().getLanguage();
            String description = mStack.getDescription().get(currentLang);
            descriptionTextView.setText(description != null ? description : CollectionsKt.first(mStack.getDescription().values()));
            SwitchView switchStackHeader = itemView.findViewById(R.id.switch_stack_header);

            Iterable<Consentable> consentables = mStack.getConsentables();
            // collectionSizeOrDefault uses the real size when consentables is a Collection and 10
            // otherwise, only as the initial capacity.
            List<ConsentStatus> statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consentables, 10));
            for (Consentable consentable : consentables) {
                statuses.add(consentable.getStatus());
            }
            boolean containsPending = false;

            // Look for a consentable in the PENDING state
            Iterator iterator = statuses.iterator();

            while (iterator.hasNext()) {
                ConsentStatus consentableStatus = (ConsentStatus) iterator.next();
                if (consentableStatus == ConsentStatus.PENDING) {
                    containsPending = true;
                    break;
                }
            }

            // PENDING wins over everything, then all-ALLOWED, then all-DISALLOWED, otherwise
            // MIXED. For example, [ALLOWED, DISALLOWED] has no PENDING and fails both "all"
            // checks, giving MIXED. An empty stack passes the all-ALLOWED loop with no elements
            // and shows ALLOWED.
            ConsentStatus status;
            // If any of the consentables use the PENDING status, the whole stack is in PENDING state
            if (containsPending) {
                status = ConsentStatus.PENDING;
            } else {
                consentables = mStack.getConsentables();
                statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consentables, 10));
                for (Consentable consentable : consentables) {
                    statuses.add(consentable.getStatus());
                }
                boolean isAllowed = true;

                // If all the consentables use the ALLOWED status, the whole stack is ALLOWED.
                for (ConsentStatus consentStatus : statuses) {
                    if (consentStatus != ConsentStatus.ALLOWED) {
                        isAllowed = false;
                        break;
                    }
                }
                if (isAllowed) {
                    status = ConsentStatus.ALLOWED;
                } else {
                    consentables = mStack.getConsentables();
                    statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consentables, 10));
                    for (Consentable consentable : consentables) {
                        statuses.add(consentable.getStatus());
                    }
                    boolean isDisallowed = true;

                    // If all the consentables use the DISALLOWED status, the whole stack is DISALLOWED, else MIXED.
                    for (ConsentStatus consentStatus : statuses) {
                        if (consentStatus != ConsentStatus.DISALLOWED) {
                            isDisallowed = false;
                            break;
                        }
                    }
                    if (isDisallowed) {
                        status = ConsentStatus.DISALLOWED;
                    } else {
                        status = ConsentStatus.MIXED;
                    }
                }
            }

            switchStackHeader.setStatus(status, false);
            // A new listener replaces the old one on each bind, so one switch never holds two, and
            // every change reaches the constructor's listener.
            switchStackHeader.setSwitchListener(new SwitchViewListener() {
                @Override
                public void onSwitchChanged(ConsentStatus newStatus) {
                    listener.onSwitchChanged(newStatus);
                }
            });
        }
    }

    @Override
    public StackHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stack_header, parent, false);
        return new StackHeaderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always one row, even before a stack is set, so the header space stays in place with
        // nothing bound in it.
        return 1;
    }
}
