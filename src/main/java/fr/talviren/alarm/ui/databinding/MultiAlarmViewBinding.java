/*
 * Exposes the seven views of the multi_alarm_view layout as typed final fields, among them a list,
 * a create button and several no-content views. inflate attaches the layout's views to the given
 * container and then binds that container. bind looks up each required id in a fixed order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first absent id. Apart from these references, set once at construction, there is no
 * state.
 */
package fr.talviren.alarm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.talviren.alarm.ui.R;

public final class MultiAlarmViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FloatingActionButton alarmsCreateAlarmButton;

    @NonNull
    public final AppCompatTextView alarmsNextAlarmLabelTextview;

    @NonNull
    public final ImageView alarmsNoContentImage;

    @NonNull
    public final AppCompatTextView alarmsNoContentMessage;

    @NonNull
    public final AppCompatTextView alarmsNoContentTitle;

    /**
     * As a ConstraintLayout Group, one visibility change on it reaches every view it references.
     */
    @NonNull
    public final Group alarmsPlaceHolderGroups;

    /**
     * Held as a plain RecyclerView; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView alarmsRecyclerview;

    private MultiAlarmViewBinding(@NonNull View rootView,
                                  @NonNull FloatingActionButton alarmsCreateAlarmButton,
                                  @NonNull AppCompatTextView alarmsNextAlarmLabelTextview,
                                  @NonNull ImageView alarmsNoContentImage,
                                  @NonNull AppCompatTextView alarmsNoContentMessage,
                                  @NonNull AppCompatTextView alarmsNoContentTitle,
                                  @NonNull Group alarmsPlaceHolderGroups,
                                  @NonNull RecyclerView alarmsRecyclerview) {
        this.rootView = rootView;
        this.alarmsCreateAlarmButton = alarmsCreateAlarmButton;
        this.alarmsNextAlarmLabelTextview = alarmsNextAlarmLabelTextview;
        this.alarmsNoContentImage = alarmsNoContentImage;
        this.alarmsNoContentMessage = alarmsNoContentMessage;
        this.alarmsNoContentTitle = alarmsNoContentTitle;
        this.alarmsPlaceHolderGroups = alarmsPlaceHolderGroups;
        this.alarmsRecyclerview = alarmsRecyclerview;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the container from inflate, or whatever view was passed to bind.
        return rootView;
    }

    @NonNull
    public static MultiAlarmViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Checked explicitly because @NonNull is not enforced at runtime; a null container stops
        // here with the message "parent".
        if (container == null) throw new NullPointerException("parent");
        // The views are attached into container and the inflater's return value is unused, so the
        // binding's root is the container and not a new view.
        inflater.inflate(R.layout.multi_alarm_view, container);
        return bind(container);
    }


    @NonNull
    public static MultiAlarmViewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id
        int id;
        // A missing view breaks out of this block, skipping the return and reaching the exception
        // below with id still set.
        missingId:
        {
            id = R.id.alarms_create_alarm_button;
            // Lookups search only the children of rootView, and each cast turns a view of the
            // wrong class into a ClassCastException rather than the missing-view message.
            FloatingActionButton alarmsCreateAlarmButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (alarmsCreateAlarmButton == null) break missingId;

            id = R.id.alarms_next_alarm_label_textview;
            AppCompatTextView alarmsNextAlarmLabelTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmsNextAlarmLabelTextview == null) break missingId;

            id = R.id.alarms_no_content_image;
            ImageView alarmsNoContentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (alarmsNoContentImage == null) break missingId;

            id = R.id.alarms_no_content_message;
            AppCompatTextView alarmsNoContentMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmsNoContentMessage == null) break missingId;

            id = R.id.alarms_no_content_title;
            AppCompatTextView alarmsNoContentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmsNoContentTitle == null) break missingId;

            id = R.id.alarms_place_holder_groups;
            Group alarmsPlaceHolderGroups = (Group) ViewBindings.findChildViewById(rootView, id);
            if (alarmsPlaceHolderGroups == null) break missingId;

            id = R.id.alarms_recyclerview;
            RecyclerView alarmsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (alarmsRecyclerview == null) break missingId;

            return new MultiAlarmViewBinding(rootView, alarmsCreateAlarmButton,
                    alarmsNextAlarmLabelTextview, alarmsNoContentImage, alarmsNoContentMessage,
                    alarmsNoContentTitle, alarmsPlaceHolderGroups, alarmsRecyclerview);
        }
        // Example: if only alarms_recyclerview is absent, the first six lookups succeed, id is
        // left holding R.id.alarms_recyclerview, and the message ends with that resource's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
