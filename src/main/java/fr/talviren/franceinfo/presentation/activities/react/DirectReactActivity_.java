/*
 * Wires DirectReactActivity to its layout and its service. onCreate assigns messageService while
 * its own notifier is swapped in, then sets the content view. Each setContentView overload
 * notifies onViewChanged, which looks up the view fields, attaches the next-button listener and
 * only then calls initScreen. sendMessage is moved onto a BackgroundExecutor task, so the base
 * method's showSendResult has to go back to the UI thread.
 */
package fr.talviren.franceinfo.presentation.activities.react;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.message.SendMessageSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class DirectReactActivity_
    extends DirectReactActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity; the setContentView overloads and onCreate use it to reach
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped in for injection and super.onCreate, then the
        // previous one is restored.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies onViewChangedNotifier_. That leads to onViewChanged and then initScreen, so
        // the screen is initialised here.
        setContentView(R.layout.activity_direct_react);
    }

    /**
     * Registers with whichever notifier is current. During onCreate that is
     * onViewChangedNotifier_, so its notifications reach this activity.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before the content view is set, so the service exists before any send can
        // start.
        messageService = SendMessageSAImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after super, so the inflated views can be found in onViewChanged.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back key press (repeat count 0) is sent to onBackPressed.
        // Holding the key does not repeat it.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field used by initScreen is assigned before it is called at the end of this
        // method.
        bottomLayout = hasViews.internalFindViewById(R.id.layoutBottom);
        titleText = hasViews.internalFindViewById(R.id.txtTitle);
        mailEdit = hasViews.internalFindViewById(R.id.editMail);
        sendInfoLayout = hasViews.internalFindViewById(R.id.layoutInfoSend);
        buttonText = hasViews.internalFindViewById(R.id.txtButton);
        twitterEdit = hasViews.internalFindViewById(R.id.editTwitter);
        subjectEdit = hasViews.internalFindViewById(R.id.editObjectMess);
        stepContentLayout = hasViews.internalFindViewById(R.id.layoutContentStep);
        stepText = hasViews.internalFindViewById(R.id.txtStep);
        infoText = hasViews.internalFindViewById(R.id.txtInfo);
        nameEdit = hasViews.internalFindViewById(R.id.editName);
        okContentLayout = hasViews.internalFindViewById(R.id.layoutContentOK);
        okText = hasViews.internalFindViewById(R.id.txtOK);
        bodyEdit = hasViews.internalFindViewById(R.id.editTrunkMess);
        sendContentLayout = hasViews.internalFindViewById(R.id.layoutContentSend);
        infoLayout = hasViews.internalFindViewById(R.id.layoutInfo);
        {
            View view = hasViews.internalFindViewById(R.id.layoutButton);
            // The next-button listener is attached only if the layout has that view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        DirectReactActivity_.this.onNextClicked();
                    }

                }
                );
            }
        }
        // Called last so that initScreen finds every field already bound.
        initScreen();
    }

    @Override
    public void sendMessage() {
        // The base send runs on a BackgroundExecutor task instead of the caller's thread. Any throwable
        // goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DirectReactActivity_.super.sendMessage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
