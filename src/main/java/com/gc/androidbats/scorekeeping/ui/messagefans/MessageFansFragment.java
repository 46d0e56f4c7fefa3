package com.gc.androidbats.scorekeeping.ui.messagefans;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;

import f.d.a.h.z0.snowplow.SnowplowEvent;

/**
 * Text box and send button for a message to the fans. Injected once the scorekeeping session is
 * running.
 */
public class MessageFansFragment extends SubstitutionFragment implements MessageFansView {
    public static final String ARG_SENDER = "ARG_SENDER";

    MessageFansPresenter presenter;

    private EditText message;
    private Button send;

    public static MessageFansFragment newInstance(String sender) {
        MessageFansFragment fragment = new MessageFansFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SENDER, sender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_fans, container, false);
        message = rootView.findViewById(R.id.txt_message_fans);
        send = rootView.findViewById(R.id.btn_message_fans_send);
        send.setEnabled(false);
        subscribeToManager(component -> {
            if (presenter == null) {
                component.inject(this);
                presenter.attachView(this);
                presenter.onMessageChanged(message.getText());
            }
        });
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    presenter.onMessageChanged(s);
                }
            }
        });
        send.setOnClickListener(v -> {
            if (presenter != null) {
                String sender = getArguments() != null ? getArguments().getString(ARG_SENDER) : null;
                presenter.sendMessage(message.getText().toString(), sender);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        send.setEnabled(enabled);
    }

    @Override
    public void showMessageSent() {
        message.setText("");
        Toast.makeText(getContext(), R.string.message_fans_sent, Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
