/*
 * Holds one teams-list row's four text views and sets them from the values the adapter passes in.
 * The community pass label starts hidden. setCommunityPass shows it only for PARTIAL or FULL
 * access, in teal or green respectively.
 */
package com.gc.androidbats.userhome.ui.teams;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AccessLevel;

final class TeamsViewHolder extends RecyclerView.ViewHolder {

    TextView teamName;
    TextView teamSeason;
    TextView teamRole;
    TextView teamCommunityPass;

    public TeamsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Starts hidden, so a row shows no pass label until an access level calls for one.
        teamCommunityPass.setVisibility(View.GONE);
    }

    public void setCommunityPass(AccessLevel accessLevel) {
        // Each handled case sets the visibility, because a recycled holder may still show the
        // previous row's label. A value outside these three cases leaves the view as it was.
        switch(accessLevel) {
            case FREE:
                teamCommunityPass.setVisibility(View.GONE);
                break;
            case PARTIAL:
                teamCommunityPass.setVisibility(View.VISIBLE);
                teamCommunityPass.setText(R.string.community_plus);
                teamCommunityPass.setTextColor(ContextCompat.getColor(teamCommunityPass.getContext(), R.color.teal));
                break;
            case FULL:
                teamCommunityPass.setVisibility(View.VISIBLE);
                teamCommunityPass.setText(R.string.community_premium);
                teamCommunityPass.setTextColor(ContextCompat.getColor(teamCommunityPass.getContext(), R.color.green));
                break;
            default:
                break;
        }
    }

    public void setTeamName(CharSequence str) {
        teamName.setText(str);
    }

    public void setTeamRole(CharSequence str) {
        teamRole.setText(str);
    }

    public void setTeamSeason(CharSequence str) {
        teamSeason.setText(str);
    }
}
