/*
 * Shows a game recap as one block of plain text in a single bound TextView, and serves as a tab
 * whose title comes from a string resource. setRecap flattens the recap's title and paragraphs
 * into a StringBuilder through appendNodes, then hands that text to the view.
 */
package com.gc.androidbats.gamestream.ui.recap;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.repository.models.basic.Recap;

public class RecapView extends RelativeLayout implements Tab {

  TextView title;

  public RecapView(Context context) {
    this(context, null);
  }

  public RecapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.partial_recap_game_stream, this);
    ButterKnife.bind(this);

    title.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void setPaywallVisible(boolean isSelected, OnClickListener listener) {

  }

  @Override
  public CharSequence getTitle() {
    return getResources().getString(R.string.tab_recap);
  }

  @Override
  public View getView() {
    return this;
  }

  /**
   * Shows the title and then each paragraph, every node as its text or its team's or player's
   * name.
   */
  public void setRecap(Recap recap) {
    StringBuilder text = new StringBuilder();
    appendNodes(text, recap.getTitle());
    // With no paragraphs, only the title is shown.
    if (recap.getParagraphs() != null) {
      for (java.util.List<Recap.RecapNode> paragraph : recap.getParagraphs()) {
        // A blank line goes before each paragraph; for example, title "Final" and one paragraph
        // "Won" give "Final\n\nWon".
        appendNodes(text.append("\n\n"), paragraph);
      }
    }
    title.setText(text);
    title.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private static void appendNodes(StringBuilder text, java.util.List<Recap.RecapNode> nodes) {
    // A null node list adds nothing, and a node of any other type adds an empty string.
    for (Recap.RecapNode node : nodes != null ? nodes : java.util.Collections.<Recap.RecapNode>emptyList()) {
      text.append(node instanceof Recap.TextNode ? ((Recap.TextNode) node).content
          : node instanceof Recap.TeamNode ? ((Recap.TeamNode) node).name
          : node instanceof Recap.PlayerNode ? ((Recap.PlayerNode) node).name : "");
    }
  }
}
