/*
 * Turns announcement templates into speakable text. Templates carry ${id} placeholders.
 * fillTemplate resolves each id against the player map, then the team map, and formatAnnouncements
 * runs it over every announcement field in place. formatLineupChange and describePinchRunner
 * rewrite a ChildEvent's template text; the first builds placeholders in the same ${id} form. All
 * functions sit in the companion and keep no state.
 */
package com.gc.androidbats.gamestream.ui.radio

import com.gc.androidbats.gamestream.pitch.Player2
import com.gc.sabertooth.baseball.models.state.playbyplay.ChildEvent
import com.gc.sabertooth.baseball.models.state.playbyplay.Participant
import com.gc.sabertooth.baseball.models.state.radio.Announcements
import java.util.Locale

class AnnouncementFormatter {
  companion object {

    /**
     * Removes commas, semicolons, periods and exclamation and question marks, so "J. Smith"
     * becomes "J Smith".
     */
    private fun String.stripPunctuation(): String {
      return this.replace(Regex("[,;.!?]"), "")
    }

    @JvmStatic
    fun formatLineupChange(childEvent: ChildEvent): ChildEvent {
      // Overwrites the template with the first two participants' ids wrapped as ${id}, so at least
      // two participants are required or indexing throws. The escaped \${ yields a literal ${
      // around each interpolated id.
      childEvent.template = "Lineup changed: \${${childEvent.participants[0].playerId}} in for batter \${${childEvent.participants[1].playerId}}"
      return childEvent
    }

    /*
    Fills the ${id} placeholders of every announcement with the name of the matching player or team.
    Announcements looks like this:
      count, situation, score, gameIntro, inningIntro, gameEnd, inningEnd, batterIntro, gameState
     */
    fun formatAnnouncements(announcements: Announcements,
                                    players: Map<String, Player2>,
                                    teams: Map<String, String>,
                            participants: List<Participant>): Announcements {
      // Each field is replaced on the passed object itself, and that same object is returned.
      announcements.count = fillTemplate(announcements.count, players, teams, participants)
      announcements.situation = fillTemplate(announcements.situation, players, teams, participants)
      announcements.score = fillTemplate(announcements.score, players, teams, participants)
      announcements.gameIntro = fillTemplate(announcements.gameIntro, players, teams, participants)
      announcements.inningIntro = fillTemplate(announcements.inningIntro, players, teams, participants)
      announcements.gameEnd = fillTemplate(announcements.gameEnd, players, teams, participants)
      announcements.inningEnd = fillTemplate(announcements.inningEnd, players, teams, participants)
      announcements.batterIntro = fillTemplate(announcements.batterIntro, players, teams, participants)
      announcements.gameState = fillTemplate(announcements.gameState, players, teams, participants)
      return announcements
    }

    fun fillTemplate(template: String,
                     players: Map<String, Player2>,
                     teams: Map<String, String>,
                     participants: List<Participant>): String {
      //The regex for matching variables in the templates
      val findSub = Regex("\\$\\{(.*?)\\}", RegexOption.IGNORE_CASE)
      println(findSub.pattern)
      var output = template
      // The lazy .*? stops at the first closing brace, so "${a} and ${b}" yields two matches
      // rather than one spanning both.
      val subMatches = findSub.findAll(template)
      subMatches.iterator().forEach {
        println(it.value)
        // For "${p7}" (length 5), the range 2 until 4 keeps just "p7".
        var id = it.value.substring(2 until it.value.length - 1) //Keep the player or team id but ditch the ${ } wrappers
        val idTemplate = "\${$id}"
        // Players are checked before teams, so an id present in both maps resolves to the player
        // name, and an id in neither becomes "[Name]".
        val name = if (players[id] != null) {
          players[id]?.name() ?: "[Name]"
        } else if (teams[id] != null) {
          teams[id] ?: "[Name]"
        } else {
          "[Name]"
        }
        // Replaces every occurrence of this placeholder at once, so a repeated id is filled by its
        // first match and later matches change nothing.
        output = output.replace(idTemplate, name.stripPunctuation())
      }
      return output
    }

    @JvmStatic
    fun describePinchRunner(childEvent: ChildEvent): String {
      val template = childEvent.template
      val splitTemplate = template.split(":")
      // A template with no colon has no id prefix, so it is returned unchanged.
      if (splitTemplate.size == 1) {
        return childEvent.template
      }
      val id = splitTemplate[0]
      val message = splitTemplate[1]
      if (!message.lowercase(Locale.getDefault()).contains("pinch runner")) {
        // Text after a second colon is dropped. Example: "${p7}: advances to second" becomes
        // "${p7}: Pinch runner advances to second".
        return "$id: Pinch runner" + splitTemplate[1]
      } else {
        return childEvent.template
      }
    }
  }


}
