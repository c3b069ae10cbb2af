/*
 * Wires ReagirEnDirectFragment to its layout and its service. onCreate assigns messageService
 * while its own notifier is swapped in. onCreateView keeps the inflated root, and onViewCreated
 * notifies onViewChanged, which binds the view fields and the button, then calls initForm.
 * sendMessage is moved onto a BackgroundExecutor task, and showSuccess and showFailure are posted
 * back to the main thread through mainHandler. rootView is cleared in onDestroyView, so view
 * lookups return null until a new view is created.
 */
package fr.talviren.franceinfo.presentation.activities.react;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.message.SendMessageSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class ReagirEnDirectFragment_
    extends ReagirEnDirectFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout. It is the only source for internalFindViewById and is null
     * outside the fragment's view lifetime.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the fragment is built, so its posted runnables run on the UI
     * thread whatever thread posts them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes init_ register with it; the previous one is
        // restored after super.onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged finds nothing
        // then.
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment layout is inflated only when the base class returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_reagiren_direct, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so lookups stop reaching a view that is being torn down.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is used as the context here, during onCreate.
        messageService = SendMessageSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after super, once rootView is set, so onViewChanged can find the
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bodyEdit = hasViews.internalFindViewById(R.id.editTrunkMess);
        formLayout = hasViews.internalFindViewById(R.id.layoutForm);
        buttonText = hasViews.internalFindViewById(R.id.txtButton);
        mailEdit = hasViews.internalFindViewById(R.id.editMail);
        nameEdit = hasViews.internalFindViewById(R.id.editName);
        okContentLayout = hasViews.internalFindViewById(R.id.layoutContentOK);
        subjectEdit = hasViews.internalFindViewById(R.id.editObjectMess);
        infoLayout = hasViews.internalFindViewById(R.id.layoutInfo);
        stepContentLayout = hasViews.internalFindViewById(R.id.layoutContentStep);
        twitterEdit = hasViews.internalFindViewById(R.id.editTwitter);
        sendContentLayout = hasViews.internalFindViewById(R.id.layoutContentSend);
        infoText = hasViews.internalFindViewById(R.id.txtInfo);
        okText = hasViews.internalFindViewById(R.id.txtOK);
        {
            View view = hasViews.internalFindViewById(R.id.layoutButton);
            // The next-button listener is attached only if the layout has that view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ReagirEnDirectFragment_.this.onNextClicked();
                    }

                }
                );
            }
        }
        // Called last so that initForm finds infoLayout and the edit fields already bound.
        initForm();
    }

    @Override
    public void showSuccess() {
        // sendMessage runs on a BackgroundExecutor thread, so the visibility changes are posted to the
        // main thread.
        mainHandler.post(new Runnable() {


            public void run() {
                ReagirEnDirectFragment_.super.showSuccess();
            }

        }
        );
    }

    @Override
    public void showFailure() {
        // Posted the same way as showSuccess, because the error line is set from the background
        // send.
        mainHandler.post(new Runnable() {


            public void run() {
                ReagirEnDirectFragment_.super.showFailure();
            }

        }
        );
    }

    @Override
    public void sendMessage() {
        // The base send runs on a BackgroundExecutor task. Any throwable goes to the default uncaught
        // exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ReagirEnDirectFragment_.super.sendMessage();
                } catch (Throwable e) {
                    // Errors thrown by the send are passed to the default uncaught exception
                    // handler of the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
