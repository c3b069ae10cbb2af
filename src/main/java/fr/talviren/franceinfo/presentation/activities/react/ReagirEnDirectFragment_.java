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

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.TaskRunner;
import unnamed.ViewFinder;

/**
 * Subclass that inflates the fragment layout, injects the message service and binds the views,
 * then fills the form.
 */
public final class ReagirEnDirectFragment_
    extends ReagirEnDirectFragment
    implements ViewFinder, InjectionTarget
{

    private View rootView;
    private final InjectionState viewHelper = new InjectionState();
    /**
     * A handler on the main looper, used to bring UI changes back from the background send.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final InjectionState previousModelViewInjectorPlaybackState = InjectionState.replaceCurrent(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replaceCurrent(previousModelViewInjectorPlaybackState);
    }

    /**
     * Returns null before the view is created and after it is destroyed, because lookups go
     * through rootView.
     */
    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it supplies one. Otherwise the fragment layout is inflated
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reagiren_direct, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root makes later lookups return null instead of reaching a destroyed view.
        rootView = null;
        super.onDestroyView();
    }

    private void injectDependencies(Bundle savedInstanceState) {
        InjectionState.register(((InjectionTarget) this));
        messageService = SendMessageSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens once the view exists. This triggers onViewChanged and then initForm.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(ViewFinder provider) {
        bodyEdit = ((EditText) provider.findViewById(R.id.editTrunkMess));
        formLayout = ((LinearLayout) provider.findViewById(R.id.layoutForm));
        buttonText = ((TextView) provider.findViewById(R.id.txtButton));
        mailEdit = ((EditText) provider.findViewById(R.id.editMail));
        nameEdit = ((EditText) provider.findViewById(R.id.editName));
        okContentLayout = ((RelativeLayout) provider.findViewById(R.id.layoutContentOK));
        subjectEdit = ((EditText) provider.findViewById(R.id.editObjectMess));
        infoLayout = ((RelativeLayout) provider.findViewById(R.id.layoutInfo));
        stepContentLayout = ((RelativeLayout) provider.findViewById(R.id.layoutContentStep));
        twitterEdit = ((EditText) provider.findViewById(R.id.editTwitter));
        sendContentLayout = ((RelativeLayout) provider.findViewById(R.id.layoutContentSend));
        infoText = ((TextView) provider.findViewById(R.id.txtInfo));
        okText = ((TextView) provider.findViewById(R.id.txtOK));
        {
            View view = provider.findViewById(R.id.layoutButton);
            // The next button is optional in the layout. Without it, onNextClicked is never
            // reached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ReagirEnDirectFragment_.this.onNextClicked();
                    }

                }
                );
            }
        }
        // This runs last, because initForm uses the fields bound above.
        initForm();
    }

    @Override
    public void showSuccess() {
        // sendMessage runs on a TaskRunner thread, so the visibility changes are posted to the
        // main thread.
        mainHandler.post(new Runnable() {


            public void run() {
                ReagirEnDirectFragment_.super.showSuccess();
            }

        }
        );
    }

    @Override
    public void sendMessage() {
        // The base send runs on a TaskRunner task. Any throwable goes to the default uncaught
        // exception handler.
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ReagirEnDirectFragment_.super.sendMessage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
