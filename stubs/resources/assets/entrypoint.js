/*
 * Stand-in for the scoring script that the app's scorekeeping bridge loads (assets/entrypoint.js),
 * written from the app's calls: com.gc.sabertooth.bridge.Bridge, CompactorBridge and StateAccessor,
 * and the JSON shapes of com.gc.sabertooth.baseball.models.state.* and event.*.
 *
 * It defines controllers.baseball.baseballController and controllers.softball.softballController.
 * A controller keeps the events pushed to it and replays them with plain scorekeeping rules
 * (count, outs, bases, runs, lineups, pitch counts, box score, play-by-play); a state answers the
 * accessor operations with plain JSON values. It is not a full rules engine.
 *
 * Arguments may come as JSON text (Gson output) or as script values; results are script values
 * that JSON.stringify turns into the JSON the Java models read. The operations are listed in the
 * comments at makeController and makeStateView below.
 */
var controllers = (function () {

    // ---------------------------------------------------------------- argument helpers

    function isJavaObject(v) {
        try {
            return v !== null && typeof v === 'object' && typeof v.getClass === 'function';
        } catch (e) {
            return false;
        }
    }

    function fromJava(v) {
        if (!isJavaObject(v)) {
            return v;
        }
        if (typeof java === 'undefined') {
            return String(v);
        }
        if (v instanceof java.lang.String || v instanceof java.lang.Enum || v instanceof java.lang.Character) {
            return String(v);
        }
        if (v instanceof java.lang.Boolean) {
            return v.booleanValue();
        }
        if (v instanceof java.lang.Number) {
            return v.doubleValue();
        }
        if (v instanceof java.util.List) {
            var list = [];
            for (var i = 0; i < v.size(); i++) {
                list.push(fromJava(v.get(i)));
            }
            return list;
        }
        if (v instanceof java.util.Map) {
            var map = {};
            var it = v.entrySet().iterator();
            while (it.hasNext()) {
                var entry = it.next();
                map[String(entry.getKey())] = fromJava(entry.getValue());
            }
            return map;
        }
        if (v.getClass().isArray()) {
            var arr = [];
            for (var j = 0; j < v.length; j++) {
                arr.push(fromJava(v[j]));
            }
            return arr;
        }
        return String(v);
    }

    /** JSON text becomes a value (twice-encoded text is decoded twice); other values pass. */
    function parseArg(v) {
        v = fromJava(v);
        if (typeof v !== 'string') {
            return v;
        }
        var t = v.replace(/^\s+|\s+$/g, '');
        var first = t.charAt(0);
        if (first === '{' || first === '[' || first === '"') {
            var parsed = JSON.parse(t);
            if (typeof parsed === 'string') {
                return parseArg(parsed);
            }
            return parsed;
        }
        return v;
    }

    /** An id or name argument: JSON string text or plain text. */
    function textArg(v) {
        v = fromJava(v);
        if (v === null || v === undefined) {
            return null;
        }
        if (typeof v === 'string') {
            var t = v.replace(/^\s+|\s+$/g, '');
            if (t.charAt(0) === '"') {
                return String(JSON.parse(t));
            }
            if (t === 'null') {
                return null;
            }
            return v;
        }
        return String(v);
    }

    function lower(v) {
        v = fromJava(v);
        return v === null || v === undefined ? null : String(v).toLowerCase();
    }

    function list(v) {
        v = parseArg(v);
        if (v === null || v === undefined) {
            return [];
        }
        return Object.prototype.toString.call(v) === '[object Array]' ? v : [v];
    }

    /** Bases are 1..3 on the field and 0 for home; 4 and "home" also mean home. */
    function toBase(v) {
        v = fromJava(v);
        if (v === null || v === undefined) {
            return null;
        }
        if (typeof v === 'number') {
            return v >= 4 ? 0 : v;
        }
        var s = String(v).toLowerCase().replace(/^"|"$/g, '');
        var names = {
            '0': 0, '4': 0, 'home': 0, 'h': 0,
            '1': 1, 'first': 1, '1b': 1,
            '2': 2, 'second': 2, '2b': 2,
            '3': 3, 'third': 3, '3b': 3
        };
        return names.hasOwnProperty(s) ? names[s] : null;
    }

    var POSITION_BY_NAME = {
        'PITCHER': 'P', 'CATCHER': 'C', 'FIRST_BASEMAN': '1B', 'SECOND_BASEMAN': '2B',
        'THIRD_BASEMAN': '3B', 'SHORT_STOP': 'SS', 'LEFT_FIELDER': 'LF', 'CENTER_FIELDER': 'CF',
        'RIGHT_FIELDER': 'RF', 'SHORT_FIELDER': 'SF', 'F10': 'F10', 'EXTRA_HITTER': 'EH',
        'DESIGNATED_HITTER': 'DH'
    };

    function toPosition(v) {
        v = fromJava(v);
        if (v === null || v === undefined) {
            return null;
        }
        var s = String(v).toUpperCase();
        return POSITION_BY_NAME.hasOwnProperty(s) ? POSITION_BY_NAME[s] : s;
    }

    var POSITION_WORDS = {
        'P': 'pitcher', 'C': 'catcher', '1B': 'first base', '2B': 'second base',
        '3B': 'third base', 'SS': 'shortstop', 'LF': 'left field', 'CF': 'center field',
        'RF': 'right field', 'SF': 'short field', 'F10': 'tenth fielder',
        'EH': 'extra hitter', 'DH': 'designated hitter'
    };

    var BASE_WORDS = ['home', 'first', 'second', 'third'];

    function ordinal(n) {
        var mod100 = n % 100;
        var mod10 = n % 10;
        if (mod10 === 1 && mod100 !== 11) {
            return n + 'st';
        }
        if (mod10 === 2 && mod100 !== 12) {
            return n + 'nd';
        }
        if (mod10 === 3 && mod100 !== 13) {
            return n + 'rd';
        }
        return n + 'th';
    }

    function token(id) {
        return id ? '${' + id + '}' : 'Batter';
    }

    function copy(v) {
        return v === undefined ? null : JSON.parse(JSON.stringify(v));
    }

    // ---------------------------------------------------------------- the game replay

    function newGame(sport, inningsPerGame) {
        return {
            sport: sport,
            inningsPerGame: inningsPerGame,
            homeId: null,
            awayId: null,
            teams: {},
            inning: 1,
            half: 'top',
            balls: 0,
            strikes: 0,
            outs: 0,
            runners: [],
            runs: [],
            scoreAdjust: {},
            stats: {},
            pitcherOuts: {},
            halfStats: {},
            spray: {},
            completed: [],
            current: null,
            started: false,
            gameOver: false,
            action: {id: null, scored: [], endedHalf: false},
            lastPlay: {kind: null},
            moveLog: []
        };
    }

    function team(g, id) {
        if (id === null || id === undefined) {
            return null;
        }
        var t = g.teams[id];
        if (!t) {
            t = g.teams[id] = {
                batters: [],
                currentIndex: null,
                endConfirmed: false,
                slots: [],
                positions: {},
                dhs: {},
                dp: null,
                flex: null,
                fielderHistory: {},
                pitcherHistory: [],
                pitchersSeen: {},
                plateAppearances: 0
            };
            teamStats(g, id);
        }
        return t;
    }

    function battingTeamId(g) {
        return g.half === 'bottom' ? g.homeId : g.awayId;
    }

    function fieldingTeamId(g) {
        return g.half === 'bottom' ? g.awayId : g.homeId;
    }

    function currentBatterId(g, teamId) {
        var t = team(g, teamId);
        if (!t || t.currentIndex === null || t.currentIndex >= t.batters.length) {
            return null;
        }
        return t.batters[t.currentIndex] || null;
    }

    function fielderAt(g, teamId, position) {
        var t = team(g, teamId);
        return t ? (t.positions[position] || null) : null;
    }

    function currentPitcherId(g) {
        return fielderAt(g, fieldingTeamId(g), 'P');
    }

    function positionOf(g, teamId, playerId) {
        var t = team(g, teamId);
        if (!t || !playerId) {
            return null;
        }
        for (var pos in t.positions) {
            if (t.positions[pos] === playerId) {
                return pos;
            }
        }
        if (t.dhs.hasOwnProperty(playerId)) {
            return 'DH';
        }
        return t.batters.indexOf(playerId) >= 0 ? 'EH' : null;
    }

    // ------------------------------------------------ runs and score

    function score(g, teamId) {
        var total = 0;
        for (var i = 0; i < g.runs.length; i++) {
            if (g.runs[i].teamId === teamId) {
                total++;
            }
        }
        var adjust = g.scoreAdjust[teamId] || {};
        for (var key in adjust) {
            total += adjust[key];
        }
        return total;
    }

    function halfKey(inning, half) {
        return inning + ':' + half;
    }

    function halfStats(g, inning, half) {
        var key = halfKey(inning === undefined ? g.inning : inning, half === undefined ? g.half : half);
        var s = g.halfStats[key];
        if (!s) {
            s = g.halfStats[key] = {hits: 0, errors: 0, pitches: 0};
        }
        return s;
    }

    function runsInHalf(g, teamId, inning, half) {
        var total = 0;
        for (var i = 0; i < g.runs.length; i++) {
            var r = g.runs[i];
            if (r.teamId === teamId && r.inning === inning && r.half === half) {
                total++;
            }
        }
        var adjust = (g.scoreAdjust[teamId] || {})[halfKey(inning, half)];
        return total + (adjust || 0);
    }

    // ------------------------------------------------ stats

    function statCategories() {
        return {offense: {}, defense: {}, general: {}};
    }

    function teamStats(g, teamId) {
        var s = g.stats[teamId];
        if (!s) {
            s = g.stats[teamId] = {team: statCategories(), players: {}};
        }
        return s;
    }

    function addStat(g, teamId, playerId, category, key, n) {
        if (!teamId) {
            return;
        }
        var s = teamStats(g, teamId);
        var pid = playerId || 'undefined';
        var p = s.players[pid];
        if (!p) {
            p = s.players[pid] = statCategories();
        }
        p[category][key] = (p[category][key] || 0) + n;
        s.team[category][key] = (s.team[category][key] || 0) + n;
    }

    function addPitcherOut(g) {
        var teamId = fieldingTeamId(g);
        if (!teamId) {
            return;
        }
        var outs = g.pitcherOuts[teamId];
        if (!outs) {
            outs = g.pitcherOuts[teamId] = {total: 0, players: {}};
        }
        var pid = currentPitcherId(g) || 'undefined';
        outs.total++;
        outs.players[pid] = (outs.players[pid] || 0) + 1;
    }

    function chargeError(g, defenders) {
        var teamId = fieldingTeamId(g);
        var charged = false;
        for (var i = 0; i < defenders.length; i++) {
            if (defenders[i] && defenders[i].error === true) {
                addStat(g, teamId, fielderAt(g, teamId, toPosition(defenders[i].position)), 'defense', 'E', 1);
                charged = true;
            }
        }
        if (!charged) {
            var first = defenders.length ? toPosition(defenders[0].position) : null;
            addStat(g, teamId, first ? fielderAt(g, teamId, first) : null, 'defense', 'E', 1);
        }
        halfStats(g).errors++;
    }

    function hasErrorFlag(defenders) {
        for (var i = 0; i < defenders.length; i++) {
            if (defenders[i] && defenders[i].error === true) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------ situation

    function runnerOn(g, base) {
        var found = null;
        for (var i = 0; i < g.runners.length; i++) {
            if (g.runners[i].base === base) {
                found = g.runners[i];
            }
        }
        return found;
    }

    function runnerById(g, id) {
        for (var i = 0; i < g.runners.length; i++) {
            if (g.runners[i].id === id) {
                return g.runners[i];
            }
        }
        return null;
    }

    function basesMap(g, withEmpty) {
        var bases = {};
        for (var b = 1; b <= 3; b++) {
            var r = runnerOn(g, b);
            if (r || withEmpty) {
                bases[String(b)] = r ? r.id : null;
            }
        }
        return bases;
    }

    function situation(g) {
        return {
            inning: g.inning,
            half: g.half,
            balls: g.balls,
            strikes: g.strikes,
            outs: g.outs,
            bases: basesMap(g, false),
            homeScore: score(g, g.homeId),
            awayScore: score(g, g.awayId)
        };
    }

    // ------------------------------------------------ runner movement

    function logMove(g, runnerId, from, to, scored, out) {
        g.moveLog.push({id: runnerId, from: from, to: to, scored: scored, out: out});
    }

    function scoreRunner(g, runner, options) {
        var teamId = battingTeamId(g);
        g.runs.push({
            teamId: teamId,
            inning: g.inning,
            half: g.half,
            runnerId: runner.id,
            rbiBatterId: options && options.rbiBatterId ? options.rbiBatterId : null,
            pitcherId: runner.pitcherId || currentPitcherId(g),
            pitcherTeamId: fieldingTeamId(g),
            earned: !runner.reachedOnError,
            reachedOnError: !!runner.reachedOnError
        });
        g.action.scored.push(runner.id);
        var index = g.runners.indexOf(runner);
        if (index >= 0) {
            g.runners.splice(index, 1);
        }
        logMove(g, runner.id, runner.base, 0, true, false);
    }

    /** Takes back the last run the runner scored in this half; returns the runner record or null. */
    function unscoreRunner(g, runnerId) {
        for (var i = g.runs.length - 1; i >= 0; i--) {
            var r = g.runs[i];
            if (r.runnerId === runnerId && r.inning === g.inning && r.half === g.half) {
                g.runs.splice(i, 1);
                var k = g.action.scored.indexOf(runnerId);
                if (k >= 0) {
                    g.action.scored.splice(k, 1);
                }
                return {id: runnerId, base: 0, reachedOnError: r.reachedOnError, pitcherId: r.pitcherId};
            }
        }
        return null;
    }

    function advanceAll(g, n, options) {
        var sorted = g.runners.slice().sort(function (a, b) {
            return b.base - a.base;
        });
        for (var i = 0; i < sorted.length; i++) {
            var r = sorted[i];
            var to = r.base + n;
            if (to >= 4) {
                scoreRunner(g, r, options);
            } else {
                logMove(g, r.id, r.base, to, false, false);
                r.base = to;
            }
        }
    }

    /** Moves runners forward only as far as needed to free the given base. */
    function forceFrom(g, base, options) {
        var chain = [];
        var b = base;
        while (b <= 3 && runnerOn(g, b)) {
            chain.push(runnerOn(g, b));
            b++;
        }
        for (var i = chain.length - 1; i >= 0; i--) {
            var r = chain[i];
            if (r.base + 1 >= 4) {
                scoreRunner(g, r, options);
            } else {
                logMove(g, r.id, r.base, r.base + 1, false, false);
                r.base = r.base + 1;
            }
        }
    }

    function putBatterOn(g, batterId, base, reachedOnError) {
        if (!batterId) {
            return;
        }
        var existing = runnerById(g, batterId);
        if (existing) {
            g.runners.splice(g.runners.indexOf(existing), 1);
        }
        g.runners.push({id: batterId, base: base, reachedOnError: !!reachedOnError, pitcherId: currentPitcherId(g)});
        logMove(g, batterId, 0, base, false, false);
    }

    function removeRunner(g, runnerId) {
        var r = runnerById(g, runnerId);
        if (r) {
            g.runners.splice(g.runners.indexOf(r), 1);
        }
        return r;
    }

    // ------------------------------------------------ play-by-play records

    function newAtBat(g) {
        var bt = battingTeamId(g);
        var batter = currentBatterId(g, bt);
        var pitcher = currentPitcherId(g);
        var participants = [];
        if (batter) {
            participants.push(participant(batter, 'batter', positionOf(g, bt, batter)));
        }
        if (pitcher) {
            participants.push(participant(pitcher, 'pitcher', 'P'));
        }
        return {
            childEvents: [],
            pitches: [],
            baseRunningOnPlayEvents: [],
            result: {playType: null, lastPitchResult: null, eventId: null, situation: situation(g)},
            participants: participants,
            initialSituation: situation(g),
            headline: null,
            template: null,
            isSabertooth: true,
            orderedEventIds: []
        };
    }

    function participant(playerId, role, position) {
        return {
            playerId: playerId,
            role: role,
            position: position || null,
            fieldingOrder: null,
            base: null,
            out: false,
            scored: false,
            baseChanged: false,
            template: null,
            perspective: null
        };
    }

    function currentAtBat(g) {
        if (!g.current) {
            g.current = newAtBat(g);
        }
        return g.current;
    }

    function noteEventIds(atBat, ev, topId) {
        if (ev && ev.id && atBat.orderedEventIds.indexOf(ev.id) < 0) {
            atBat.orderedEventIds.push(ev.id);
        }
        if (topId && atBat.orderedEventIds.indexOf(topId) < 0) {
            atBat.orderedEventIds.push(topId);
        }
    }

    function runnerParticipants(g, excludeId) {
        var result = [];
        var seen = {};
        for (var i = g.moveLog.length - 1; i >= 0; i--) {
            var m = g.moveLog[i];
            if (m.id === excludeId || seen[m.id]) {
                continue;
            }
            seen[m.id] = true;
            var first = m;
            for (var j = 0; j < i; j++) {
                if (g.moveLog[j].id === m.id) {
                    first = g.moveLog[j];
                    break;
                }
            }
            var p = participant(m.id, 'runner', null);
            p.out = m.out;
            p.scored = m.scored;
            p.baseChanged = first.from !== m.to || m.out;
            p.base = m.scored || m.out ? null : String(m.to);
            if (m.scored) {
                p.template = token(m.id) + ' scores';
            } else if (m.out) {
                p.template = token(m.id) + ' out at ' + BASE_WORDS[m.to];
            } else if (p.baseChanged) {
                p.template = token(m.id) + ' to ' + BASE_WORDS[m.to];
            }
            result.unshift(p);
        }
        return result;
    }

    function addChildEvent(g, ev, topId, code, template, participants) {
        if (!g.started) {
            return;
        }
        var atBat = currentAtBat(g);
        noteEventIds(atBat, ev, topId);
        atBat.childEvents.push({
            beforePitchIndex: atBat.pitches.length,
            eventId: ev.id || topId,
            code: code,
            participants: participants || [],
            headline: null,
            template: template,
            situation: situation(g)
        });
    }

    // ------------------------------------------------ half innings

    function endHalf(g, eventId, playType, headline, template) {
        g.action.endedHalf = true;
        var open = g.current;
        g.current = null;
        g.runners = [];
        g.balls = 0;
        g.strikes = 0;
        g.outs = 0;
        if (g.half === 'top') {
            g.half = 'bottom';
        } else {
            g.half = 'top';
            g.inning++;
        }
        if (open && (open.pitches.length || open.childEvents.length)) {
            var last = open.pitches.length ? open.pitches[open.pitches.length - 1].result : null;
            open.result = {
                playType: playType || 'next_half',
                lastPitchResult: last,
                eventId: eventId,
                situation: situation(g)
            };
            open.headline = headline || 'End of half inning';
            open.template = template || 'The half inning ends';
            g.completed.push(open);
        }
    }

    function addOut(g) {
        g.outs++;
        addPitcherOut(g);
    }

    // ------------------------------------------------ plate appearance results

    function advanceLineup(g, teamId) {
        var t = team(g, teamId);
        if (!t) {
            return;
        }
        t.plateAppearances++;
        if (t.currentIndex === null) {
            return;
        }
        var next = t.currentIndex + 1;
        if (next >= t.batters.length) {
            next = t.endConfirmed ? 0 : null;
        }
        t.currentIndex = next;
    }

    /**
     * Runs a plate appearance result: apply(ctx) moves runners and counts outs, then the at-bat
     * record is closed and the batting order moves on.
     */
    function finishPlateAppearance(g, ev, topId, info, apply) {
        var bt = battingTeamId(g);
        var ft = fieldingTeamId(g);
        var batter = currentBatterId(g, bt);
        var pitcher = currentPitcherId(g);
        var atBat = currentAtBat(g);
        noteEventIds(atBat, ev, topId);
        g.current = null;
        g.moveLog = [];
        var ctx = {batter: batter, pitcher: pitcher, battingTeam: bt, fieldingTeam: ft};
        apply(ctx);
        g.balls = 0;
        g.strikes = 0;

        var participants = [];
        if (batter) {
            var bp = participant(batter, 'batter', positionOf(g, bt, batter));
            var onBase = runnerById(g, batter);
            bp.base = onBase ? String(onBase.base) : null;
            bp.baseChanged = !!onBase || !!ctx.batterScored;
            bp.scored = !!ctx.batterScored;
            bp.out = !!ctx.batterOut;
            participants.push(bp);
        }
        if (pitcher) {
            participants.push(participant(pitcher, 'pitcher', 'P'));
        }
        var defenders = info.defenders || [];
        for (var i = 0; i < defenders.length; i++) {
            var pos = toPosition(defenders[i] && defenders[i].position);
            if (pos) {
                var fp = participant(fielderAt(g, ctx.fieldingTeam, pos), 'fielder', pos);
                fp.fieldingOrder = [i + 1];
                participants.push(fp);
            }
        }
        participants = participants.concat(runnerParticipants(g, batter));

        var last = atBat.pitches.length ? atBat.pitches[atBat.pitches.length - 1].result : null;
        atBat.result = {
            playType: info.playType,
            lastPitchResult: last,
            eventId: ev.id || topId,
            situation: situation(g)
        };
        atBat.participants = participants;
        atBat.headline = info.headline;
        atBat.template = info.template.replace('%b', token(batter));
        g.completed.push(atBat);
        advanceLineup(g, bt);
        g.lastPlay = {
            kind: 'play',
            playType: info.playType,
            batterId: batter,
            rbi: !!info.rbi,
            error: !!info.error,
            caughtFly: !!info.caughtFly,
            fieldersChoice: info.playType === 'fielders_choice'
        };
    }

    function batterOut(g, ctx) {
        ctx.batterOut = true;
        addOut(g);
        if (g.outs >= 3) {
            endHalf(g, null);
            return true;
        }
        return false;
    }

    function strikeout(g, ev, topId, looking) {
        finishPlateAppearance(g, ev, topId, {
            playType: 'strikeout',
            headline: 'Strikeout',
            template: '%b strikes out ' + (looking ? 'looking' : 'swinging')
        }, function (ctx) {
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'AB', 1);
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'SO', 1);
            if (looking) {
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'SOL', 1);
            }
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'SO', 1);
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
            batterOut(g, ctx);
        });
    }

    function awardFirst(g, ev, topId, kind) {
        var names = {
            walk: ['walk', 'Walk', '%b walks', 'BB'],
            hit_by_pitch: ['hit_by_pitch', 'Hit by pitch', '%b is hit by a pitch', 'HBP'],
            catcher_interference: ['catcher_interference', 'Catcher interference',
                '%b reaches on catcher interference', 'CI']
        }[kind];
        finishPlateAppearance(g, ev, topId, {
            playType: names[0],
            headline: names[1],
            template: names[2],
            rbi: true
        }, function (ctx) {
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', names[3], 1);
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', names[3], 1);
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
            forceFrom(g, 1, {rbiBatterId: ctx.batter});
            putBatterOn(g, ctx.batter, 1, false);
        });
    }

    var HIT_INFO = {
        single: {bases: 1, key: '1B', headline: 'Single', verb: 'singles'},
        'double': {bases: 2, key: '2B', headline: 'Double', verb: 'doubles'},
        triple: {bases: 3, key: '3B', headline: 'Triple', verb: 'triples'},
        home_run: {bases: 4, key: 'HR', headline: 'Home run', verb: 'homers'}
    };

    var TYPE_WORDS = {
        ground_ball: 'ground ball', hard_ground_ball: 'hard ground ball', fly_ball: 'fly ball',
        line_drive: 'line drive', bunt: 'bunt', pop_fly: 'pop fly', foul_tip: 'foul tip'
    };

    var OUT_VERBS = {
        ground_ball: 'grounds out', hard_ground_ball: 'grounds out', fly_ball: 'flies out',
        line_drive: 'lines out', bunt: 'bunts out', pop_fly: 'pops out', foul_tip: 'is out on a foul tip'
    };

    function playPhrase(type, defenders, withType) {
        var text = '';
        if (withType && TYPE_WORDS[type]) {
            text += ' on a ' + TYPE_WORDS[type];
        }
        // One fielder: "to shortstop"; several: ", shortstop to first base" (a 6-3 out).
        var words = [];
        for (var i = 0; i < defenders.length; i++) {
            var pos = toPosition(defenders[i] && defenders[i].position);
            if (pos && POSITION_WORDS[pos]) {
                words.push(POSITION_WORDS[pos]);
            }
        }
        if (words.length) {
            text += (words.length > 1 ? ', ' : ' to ') + words.join(' to ');
        }
        return text;
    }

    function addSpray(g, ctx, ev) {
        var put = function (teamId, category, playerId) {
            if (!teamId) {
                return;
            }
            var t = g.spray[teamId] || (g.spray[teamId] = {offense: {}, defense: {}});
            var key = playerId || 'undefined';
            (t[category][key] || (t[category][key] = [])).push(ev);
        };
        put(ctx.battingTeam, 'offense', ctx.batter);
        put(ctx.fieldingTeam, 'defense', ctx.pitcher);
    }

    function applyBallInPlay(g, ev, topId) {
        var a = ev.attributes || {};
        var result = lower(a.playResult);
        if (result === 'dropped_third_strike' || result === 'dropped_third_strike_batter_out') {
            applyDroppedThirdStrike(g, ev, topId, result);
            return;
        }
        var type = lower(a.playType);
        var defenders = list(a.defenders);
        var phrase = playPhrase(type, defenders, true);
        var fielderPhrase = playPhrase(type, defenders, false);
        var hit = HIT_INFO[result];

        if (hit) {
            finishPlateAppearance(g, ev, topId, {
                playType: result,
                headline: hit.headline,
                template: '%b ' + hit.verb + phrase,
                defenders: defenders,
                rbi: true
            }, function (ctx) {
                addSpray(g, ctx, ev);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'AB', 1);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'H', 1);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', hit.key, 1);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'TB', hit.bases);
                addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'H', 1);
                addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
                if (hit.bases === 4) {
                    addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'HR', 1);
                }
                halfStats(g).hits++;
                var options = {rbiBatterId: ctx.batter};
                advanceAll(g, hit.bases, options);
                if (hit.bases === 4) {
                    if (ctx.batter) {
                        scoreRunner(g, {id: ctx.batter, base: 0, reachedOnError: false, pitcherId: ctx.pitcher}, options);
                        ctx.batterScored = true;
                    }
                } else {
                    putBatterOn(g, ctx.batter, hit.bases, false);
                }
            });
            return;
        }

        if (result === 'error' || result === 'sacrifice_bunt_error' || result === 'sacrifice_fly_error') {
            var sac = result === 'sacrifice_bunt_error' ? 'SH' : (result === 'sacrifice_fly_error' ? 'SF' : null);
            finishPlateAppearance(g, ev, topId, {
                playType: result,
                headline: sac ? 'Sacrifice, error' : 'Error',
                template: '%b reaches on an error' + phrase,
                defenders: defenders,
                error: true
            }, function (ctx) {
                addSpray(g, ctx, ev);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
                if (sac) {
                    addStat(g, ctx.battingTeam, ctx.batter, 'offense', sac, 1);
                } else {
                    addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'AB', 1);
                }
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'ROE', 1);
                addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
                chargeError(g, defenders);
                advanceAll(g, 1, {});
                putBatterOn(g, ctx.batter, 1, true);
            });
            return;
        }

        if (result === 'fielders_choice') {
            finishPlateAppearance(g, ev, topId, {
                playType: result,
                headline: "Fielder's choice",
                template: "%b reaches on a fielder's choice" + phrase,
                defenders: defenders,
                rbi: true
            }, function (ctx) {
                addSpray(g, ctx, ev);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'AB', 1);
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'FC', 1);
                addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
                forceFrom(g, 1, {rbiBatterId: ctx.batter});
                putBatterOn(g, ctx.batter, 1, false);
            });
            return;
        }

        // Every other result puts the batter out.
        var outInfo = {
            sacrifice_bunt: ['Sacrifice bunt', '%b sacrifices' + phrase],
            sacrifice_fly: ['Sacrifice fly', '%b hits a sacrifice fly' + phrase],
            batter_out_advance_runners: ['Out', '%b ' + (OUT_VERBS[type] || 'is out') + fielderPhrase + ', runners advance'],
            infield_fly: ['Infield fly', '%b is out on an infield fly' + phrase],
            offensive_interference: ['Interference', '%b is out on offensive interference'],
            other_out: ['Out', '%b is out'],
            batter_out: ['Out', '%b ' + (OUT_VERBS[type] || 'is out') + fielderPhrase]
        }[result] || ['Out', '%b is out' + phrase];
        var caughtFly = result === 'sacrifice_fly' || result === 'infield_fly' ||
            ((result === 'batter_out' || result === 'batter_out_advance_runners') &&
                (type === 'fly_ball' || type === 'pop_fly' || type === 'line_drive'));
        finishPlateAppearance(g, ev, topId, {
            playType: result || 'batter_out',
            headline: outInfo[0],
            template: outInfo[1],
            defenders: defenders,
            rbi: true,
            caughtFly: caughtFly
        }, function (ctx) {
            addSpray(g, ctx, ev);
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
            if (result === 'sacrifice_bunt') {
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'SH', 1);
            } else if (result === 'sacrifice_fly') {
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'SF', 1);
            } else {
                addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'AB', 1);
            }
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
            if (batterOut(g, ctx)) {
                return;
            }
            var options = {rbiBatterId: ctx.batter};
            if (result === 'sacrifice_bunt' || result === 'batter_out_advance_runners') {
                advanceAll(g, 1, options);
            } else if (result === 'sacrifice_fly') {
                var third = runnerOn(g, 3);
                if (third) {
                    scoreRunner(g, third, options);
                }
            }
        });
    }

    function applyDroppedThirdStrike(g, ev, topId, result) {
        var safe = result === 'dropped_third_strike';
        finishPlateAppearance(g, ev, topId, {
            playType: result,
            headline: safe ? 'Dropped third strike' : 'Strikeout',
            template: safe ? '%b strikes out and reaches on a dropped third strike' :
                '%b strikes out, thrown out on a dropped third strike'
        }, function (ctx) {
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'PA', 1);
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'AB', 1);
            addStat(g, ctx.battingTeam, ctx.batter, 'offense', 'SO', 1);
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'SO', 1);
            addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'BF', 1);
            var cause = lower((ev.attributes || {}).cause);
            if (cause === 'wild_pitch') {
                addStat(g, ctx.fieldingTeam, ctx.pitcher, 'defense', 'WP', 1);
            } else if (cause === 'passed_ball') {
                addStat(g, ctx.fieldingTeam, fielderAt(g, ctx.fieldingTeam, 'C'), 'defense', 'PB', 1);
            }
            if (safe) {
                forceFrom(g, 1, {});
                putBatterOn(g, ctx.batter, 1, false);
            } else {
                batterOut(g, ctx);
            }
        });
    }

    function applyEndAtBat(g, ev, topId) {
        var reason = lower((ev.attributes || {}).reason);
        if (reason === 'strikeout') {
            strikeout(g, ev, topId, false);
        } else if (reason === 'walk' || reason === 'hit_by_pitch' || reason === 'catcher_interference') {
            awardFirst(g, ev, topId, reason);
        }
    }

    function applyPlaceBatter(g, ev, topId) {
        var base = toBase((ev.attributes || {}).base);
        if (!base) {
            base = 1;
        }
        finishPlateAppearance(g, ev, topId, {
            playType: null,
            headline: 'Placed on base',
            template: '%b is placed on ' + BASE_WORDS[base]
        }, function (ctx) {
            forceFrom(g, base, {});
            putBatterOn(g, ctx.batter, base, false);
        });
    }

    // ------------------------------------------------ pitches

    var STRIKE_RESULTS = {
        strike_swinging: true, strike_looking: true, foul: true, foul_tip: true, foul_bunt: true,
        ball_in_play: true
    };

    function recordPitcher(g, teamId, pitcherId) {
        var t = team(g, teamId);
        if (!t || !pitcherId) {
            return;
        }
        var history = t.pitcherHistory;
        if (!history.length || history[history.length - 1].pitcherId !== pitcherId) {
            history.push({pitcherId: pitcherId, inning: g.inning, firstAppearance: !t.pitchersSeen[pitcherId]});
            t.pitchersSeen[pitcherId] = true;
        }
    }

    function pitchTemplate(result, g, counted) {
        switch (result) {
            case 'ball':
                return counted ? 'Ball ' + g.balls : 'Ball';
            case 'intentional_ball':
                return 'Intentional ball';
            case 'strike_looking':
                return counted ? 'Strike ' + g.strikes + ' looking' : 'Strike looking';
            case 'strike_swinging':
                return counted ? 'Strike ' + g.strikes + ' swinging' : 'Strike swinging';
            case 'foul':
                return 'Foul';
            case 'foul_tip':
                return 'Foul tip';
            case 'foul_bunt':
                return 'Foul bunt';
            case 'ball_in_play':
                return 'In play';
            case 'illegal_pitch':
                return 'Illegal pitch';
        }
        return 'Pitch';
    }

    function applyPitch(g, ev, topId) {
        var a = ev.attributes || {};
        var result = lower(a.result);
        var counted = a.advancesCount !== false;
        var ft = fieldingTeamId(g);
        var pitcher = currentPitcherId(g);
        g.started = true;
        recordPitcher(g, ft, pitcher);
        addStat(g, ft, pitcher, 'defense', '#P', 1);
        addStat(g, ft, pitcher, 'defense', STRIKE_RESULTS[result] ? 'TS' : 'TB', 1);
        halfStats(g).pitches++;

        var atBat = currentAtBat(g);
        noteEventIds(atBat, ev, topId);
        var ending = null;
        if (counted) {
            switch (result) {
                case 'ball':
                case 'intentional_ball':
                case 'illegal_pitch':
                    g.balls++;
                    if (g.balls >= 4) {
                        ending = 'walk';
                    }
                    break;
                case 'strike_swinging':
                case 'strike_looking':
                case 'foul_tip':
                case 'foul_bunt':
                    g.strikes++;
                    if (g.strikes >= 3) {
                        ending = result === 'strike_looking' ? 'looking' : 'swinging';
                    }
                    break;
                case 'foul':
                    if (g.strikes < 2) {
                        g.strikes++;
                    }
                    break;
            }
        }
        atBat.pitches.push({
            eventId: ev.id || topId,
            template: pitchTemplate(result, g, counted),
            result: result,
            resultingBalls: g.balls,
            resultingStrikes: g.strikes,
            resultingOuts: g.outs
        });
        g.lastPlay = {kind: 'pitch', result: result};
        if (a.advancesRunners === true && g.runners.length) {
            g.moveLog = [];
            advanceAll(g, 1, {});
            addChildEvent(g, ev, topId, 'illegal_pitch_advance', 'Runners advance on the pitch',
                runnerParticipants(g, null));
        }
        if (ending === 'walk') {
            awardFirst(g, ev, topId, 'walk');
        } else if (ending) {
            strikeout(g, ev, topId, ending === 'looking');
        }
    }

    function applyBalk(g, ev, topId) {
        var ft = fieldingTeamId(g);
        addStat(g, ft, currentPitcherId(g), 'defense', 'BK', 1);
        g.moveLog = [];
        advanceAll(g, 1, {});
        addChildEvent(g, ev, topId, 'balk', 'Balk', runnerParticipants(g, null));
    }

    // ------------------------------------------------ base running

    var SAFE_PLAYS = {
        stole_base: 'steals', defensive_indifference: 'advances on defensive indifference',
        passed_ball: 'advances on a passed ball', wild_pitch: 'advances on a wild pitch',
        advanced_on_error: 'advances on an error', on_same_error: 'advances on the same error',
        other_advance: 'advances', advanced_on_last_play: 'advances on the play',
        remained_on_last_play: 'stays', on_same_pitch: 'advances on the same pitch',
        fielders_choice_attempted_pickoff: "is safe on a fielder's choice",
        attempted_pickoff: 'is safe on a pickoff attempt'
    };

    var OUT_PLAYS = {
        caught_stealing: 'is caught stealing', picked_off: 'is picked off',
        out_on_appeal: 'is out on appeal', other_out: 'is out',
        out_on_last_play: 'is out on the play', offensive_interference: 'is out on interference'
    };

    var ON_LAST_PLAY = {
        advanced_on_last_play: true, remained_on_last_play: true, out_on_last_play: true,
        did_not_score: true, on_same_error: true, other_advance: true, other_out: true
    };

    function applyBaseRunning(g, ev, topId) {
        var a = ev.attributes || {};
        var playType = lower(a.playType);
        var flavor = lower(a.playFlavor);
        var runnerId = textArg(a.runnerId);
        var base = toBase(a.base);
        var bt = battingTeamId(g);
        var ft = fieldingTeamId(g);
        var defenders = list(a.defenders);
        var afterPlay = g.lastPlay.kind === 'play';
        g.moveLog = [];
        var template;
        var endsHalf = false;

        if (OUT_PLAYS[playType]) {
            var runner = removeRunner(g, runnerId);
            var from = runner ? runner.base : 0;
            if (!runner) {
                unscoreRunner(g, runnerId);
            }
            logMove(g, runnerId, from, base === null ? from : base, false, true);
            if (playType === 'caught_stealing') {
                addStat(g, bt, runnerId, 'offense', 'CS', 1);
                addStat(g, ft, currentPitcherId(g), 'defense', 'CS', 1);
            } else if (playType === 'picked_off') {
                addStat(g, bt, runnerId, 'offense', 'PIK', 1);
                addStat(g, ft, currentPitcherId(g), 'defense', 'PIK', 1);
            }
            template = token(runnerId) + ' ' + OUT_PLAYS[playType] +
                (base !== null ? ' at ' + BASE_WORDS[base] : '');
            addOut(g);
            endsHalf = g.outs >= 3;
        } else if (playType === 'did_not_score') {
            var back = unscoreRunner(g, runnerId);
            removeRunner(g, runnerId);
            if (back) {
                logMove(g, runnerId, 0, base === null ? 3 : base, false, false);
            }
            template = token(runnerId) + ' does not score';
        } else {
            var rbi = afterPlay && g.lastPlay.rbi && !g.lastPlay.error &&
                (playType === 'advanced_on_last_play' || playType === 'remained_on_last_play' ||
                    playType === 'other_advance');
            var r = runnerById(g, runnerId);
            if (!r) {
                r = unscoreRunner(g, runnerId);
                if (r) {
                    r.base = 0;
                    g.runners.push(r);
                } else if (playType !== 'attempted_pickoff') {
                    r = {id: runnerId, base: 0, reachedOnError: false, pitcherId: currentPitcherId(g)};
                    g.runners.push(r);
                }
            }
            if (r && playType !== 'attempted_pickoff' && base !== null) {
                if (base === 0) {
                    scoreRunner(g, r, {rbiBatterId: rbi ? g.lastPlay.batterId : null});
                } else {
                    logMove(g, r.id, r.base, base, false, false);
                    r.base = base;
                }
            }
            if (playType === 'stole_base') {
                addStat(g, bt, runnerId, 'offense', 'SB', 1);
                addStat(g, ft, currentPitcherId(g), 'defense', 'SB', 1);
            } else if (playType === 'wild_pitch') {
                addStat(g, ft, currentPitcherId(g), 'defense', 'WP', 1);
            } else if (playType === 'passed_ball') {
                addStat(g, ft, fielderAt(g, ft, 'C'), 'defense', 'PB', 1);
            }
            if ((playType === 'advanced_on_error' || playType === 'on_same_error') && hasErrorFlag(defenders)) {
                chargeError(g, defenders);
            }
            template = token(runnerId) + ' ' + (SAFE_PLAYS[playType] || 'advances') +
                (base !== null && playType !== 'attempted_pickoff' && playType !== 'remained_on_last_play' ?
                    (base === 0 ? ' and scores' : ' to ' + BASE_WORDS[base]) :
                    (playType === 'remained_on_last_play' && base ? ' at ' + BASE_WORDS[base] : ''));
        }
        if (flavor) {
            template += ' (' + flavor.replace(/_/g, ' ') + ')';
        }

        var participants = runnerParticipants(g, null);
        if (!participants.length && runnerId) {
            participants = [participant(runnerId, 'runner', null)];
        }
        var lastCompleted = g.completed.length ? g.completed[g.completed.length - 1] : null;
        if (!g.current && lastCompleted && (ON_LAST_PLAY[playType] || afterPlay)) {
            noteEventIds(lastCompleted, ev, topId);
            lastCompleted.baseRunningOnPlayEvents.push({
                eventId: ev.id || topId,
                participants: participants,
                playType: playType,
                situation: situation(g),
                template: template
            });
            if (endsHalf) {
                endHalf(g, ev.id || topId);
            }
            lastCompleted.result.situation = situation(g);
        } else {
            addChildEvent(g, ev, topId, 'base_running', template, participants);
            if (endsHalf) {
                endHalf(g, ev.id || topId);
            }
        }
    }

    // ------------------------------------------------ lineup and fielding

    function noteSlot(t, index, playerId) {
        while (t.slots.length <= index) {
            t.slots.push([]);
        }
        var slot = t.slots[index];
        if (playerId && slot[slot.length - 1] !== playerId) {
            slot.push(playerId);
        }
    }

    function noteFielder(t, playerId, position) {
        if (!playerId || !position) {
            return;
        }
        var h = t.fielderHistory[playerId] || (t.fielderHistory[playerId] = []);
        if (h[h.length - 1] !== position) {
            h.push(position);
        }
    }

    function clearPlayerPositions(t, playerId) {
        for (var pos in t.positions) {
            if (t.positions[pos] === playerId) {
                delete t.positions[pos];
            }
        }
    }

    function applyLineupEvent(g, code, ev, topId) {
        var a = ev.attributes || {};
        var teamId = textArg(a.teamId);
        var t = team(g, teamId);
        if (!t) {
            return;
        }
        var playerId = textArg(a.playerId);
        var index = a.index === undefined || a.index === null ? null : Number(a.index);
        var i;
        switch (code) {
            case 'fill_lineup':
                if (t.batters.indexOf(playerId) < 0) {
                    t.batters.push(playerId);
                    noteSlot(t, t.batters.length - 1, playerId);
                }
                if (t.currentIndex === null && t.plateAppearances === 0) {
                    t.currentIndex = 0;
                }
                addChildEvent(g, ev, topId, code, token(playerId) + ' added to the lineup', [participant(playerId, 'batter', null)]);
                break;
            case 'fill_lineup_index':
                if (index === null) {
                    break;
                }
                i = t.batters.indexOf(playerId);
                if (i >= 0 && i !== index) {
                    t.batters[i] = null;
                }
                while (t.batters.length <= index) {
                    t.batters.push(null);
                }
                t.batters[index] = playerId;
                noteSlot(t, index, playerId);
                addChildEvent(g, ev, topId, code, token(playerId) + ' bats in spot ' + (index + 1), [participant(playerId, 'batter', null)]);
                break;
            case 'clear_lineup_index':
                if (index !== null && index < t.batters.length) {
                    t.batters[index] = null;
                }
                break;
            case 'squash_lineup_index':
                if (index !== null && index < t.batters.length) {
                    t.batters.splice(index, 1);
                    if (index < t.slots.length) {
                        t.slots.splice(index, 1);
                    }
                    if (t.currentIndex !== null && t.currentIndex > index) {
                        t.currentIndex--;
                    }
                    if (t.currentIndex !== null && t.currentIndex >= t.batters.length) {
                        t.currentIndex = t.batters.length && t.endConfirmed ? 0 : null;
                    }
                }
                break;
            case 'reorder_lineup':
                var fromIndex = a.fromIndex === null || a.fromIndex === undefined ? null : Number(a.fromIndex);
                var toIndex = a.toIndex === null || a.toIndex === undefined ? null : Number(a.toIndex);
                if (fromIndex !== null && toIndex !== null && fromIndex < t.batters.length) {
                    var moved = t.batters.splice(fromIndex, 1)[0];
                    t.batters.splice(Math.min(toIndex, t.batters.length), 0, moved);
                    while (t.slots.length < t.batters.length) {
                        t.slots.push([]);
                    }
                    var slot = t.slots.splice(fromIndex, 1)[0] || [];
                    t.slots.splice(Math.min(toIndex, t.slots.length), 0, slot);
                }
                break;
            case 'clear_entire_lineup':
                t.batters = [];
                t.slots = [];
                t.currentIndex = null;
                break;
            case 'goto_lineup_index':
                t.currentIndex = index;
                break;
            case 'confirm_end_of_lineup':
                t.endConfirmed = true;
                if (t.currentIndex === null && t.batters.length) {
                    t.currentIndex = 0;
                }
                break;
            case 'fill_position':
                var position = toPosition(a.position);
                clearPlayerPositions(t, playerId);
                if (position !== 'DH' && position !== 'EH') {
                    t.positions[position] = playerId;
                }
                noteFielder(t, playerId, position);
                addChildEvent(g, ev, topId, code, token(playerId) + (position === 'P' ? ' in as pitcher' :
                    ' in at ' + (POSITION_WORDS[position] || position)), [participant(playerId, 'fielder', position)]);
                break;
            case 'clear_position_by_id':
                clearPlayerPositions(t, playerId);
                delete t.dhs[playerId];
                break;
            case 'clear_all_positions':
                t.positions = {};
                t.dhs = {};
                break;
            case 'assign_dh':
                var dhId = textArg(a.dhId);
                t.dhs[dhId] = textArg(a.fielderId);
                clearPlayerPositions(t, dhId);
                noteFielder(t, dhId, 'DH');
                break;
            case 'assign_dp':
                t.dp = playerId;
                break;
            case 'assign_flex':
                t.flex = playerId;
                break;
            case 'clear_dp':
                t.dp = null;
                break;
            case 'clear_flex':
                t.flex = null;
                break;
            case 'swap_dp_flex':
                var dp = t.dp;
                t.dp = t.flex;
                t.flex = dp;
                break;
        }
    }

    function applySubPlayers(g, ev, topId) {
        var a = ev.attributes || {};
        var t = team(g, textArg(a.teamId));
        if (!t) {
            return;
        }
        var incoming = textArg(a.incomingPlayerId);
        var outgoing = textArg(a.outgoingPlayerId);
        var wasPitcher = t.positions.P === outgoing;
        var i = t.batters.indexOf(outgoing);
        if (i >= 0) {
            t.batters[i] = incoming;
            noteSlot(t, i, incoming);
        }
        for (var pos in t.positions) {
            if (t.positions[pos] === outgoing) {
                t.positions[pos] = incoming;
                noteFielder(t, incoming, pos);
            }
        }
        var dhs = {};
        for (var dh in t.dhs) {
            dhs[dh === outgoing ? incoming : dh] = t.dhs[dh] === outgoing ? incoming : t.dhs[dh];
        }
        t.dhs = dhs;
        if (t.dp === outgoing) {
            t.dp = incoming;
        }
        if (t.flex === outgoing) {
            t.flex = incoming;
        }
        if (a.applyToBaserunners === true) {
            var r = runnerById(g, outgoing);
            if (r) {
                r.id = incoming;
            }
        }
        addChildEvent(g, ev, topId, 'sub_players', wasPitcher ?
                token(incoming) + ' in for pitcher ' + token(outgoing) :
                'Lineup changed: ' + token(incoming) + ' in for ' + token(outgoing),
            [participant(incoming, 'batter', null), participant(outgoing, 'batter', null)]);
    }

    function applyReplaceRunner(g, ev, topId) {
        var a = ev.attributes || {};
        var incoming = textArg(a.incomingPlayerId);
        var outgoing = textArg(a.outgoingPlayerId);
        var r = runnerById(g, outgoing);
        if (r) {
            r.id = incoming;
        }
        var courtesy = lower(a.flavor) === 'special_pinch_runner';
        addChildEvent(g, ev, topId, 'replace_runner', token(incoming) + (courtesy ? ' runs for ' : ' pinch runs for ') +
            token(outgoing), [participant(incoming, 'runner', null), participant(outgoing, 'runner', null)]);
    }

    function applyPlaceRunner(g, ev, topId) {
        var a = ev.attributes || {};
        var runnerId = textArg(a.runnerId);
        var base = toBase(a.base);
        if (!runnerId || !base) {
            return;
        }
        removeRunner(g, runnerId);
        var other = runnerOn(g, base);
        if (other) {
            g.runners.splice(g.runners.indexOf(other), 1);
        }
        g.runners.push({id: runnerId, base: base, reachedOnError: false, pitcherId: currentPitcherId(g)});
        addChildEvent(g, ev, topId, 'place_runner', token(runnerId) + ' placed on ' + BASE_WORDS[base],
            [participant(runnerId, 'runner', null)]);
    }

    function applyOverride(g, ev, topId) {
        var a = ev.attributes || {};
        var scores = list(a.scores);
        for (var i = 0; i < scores.length; i++) {
            var s = scores[i];
            if (!s || s.score === null || s.score === undefined) {
                continue;
            }
            var teamId = textArg(s.teamId);
            var diff = Number(s.score) - score(g, teamId);
            if (diff !== 0) {
                // The change goes to the last half inning the team has batted in (or is batting in).
                var home = teamId === g.homeId;
                var inningOfTeam = home && g.half === 'top' ? Math.max(1, g.inning - 1) : g.inning;
                var adjust = g.scoreAdjust[teamId] || (g.scoreAdjust[teamId] = {});
                var key = halfKey(inningOfTeam, home ? 'bottom' : 'top');
                adjust[key] = (adjust[key] || 0) + diff;
            }
        }
        var inning = a.inning === null || a.inning === undefined ? g.inning : Number(a.inning);
        var newHalf = a.half ? lower(a.half) : g.half;
        if (inning !== g.inning || newHalf !== g.half) {
            var open = g.current;
            g.current = null;
            g.inning = inning;
            g.half = newHalf;
            g.runners = [];
            g.balls = 0;
            g.strikes = 0;
            g.outs = 0;
            g.action.endedHalf = true;
            if (open && (open.pitches.length || open.childEvents.length)) {
                open.result = {playType: 'inning_override', lastPitchResult: null, eventId: ev.id || topId, situation: situation(g)};
                open.headline = 'Inning changed';
                open.template = 'The inning was changed by the scorekeeper';
                g.completed.push(open);
            }
        }
        if (a.balls !== null && a.balls !== undefined) {
            g.balls = Number(a.balls);
        }
        if (a.strikes !== null && a.strikes !== undefined) {
            g.strikes = Number(a.strikes);
        }
        if (a.outs !== null && a.outs !== undefined) {
            g.outs = Number(a.outs);
        }
        addChildEvent(g, ev, topId, 'override', 'The scorekeeper changed the game situation', []);
    }

    function applyPitcherDecision(g, ev) {
        var a = ev.attributes || {};
        var key = {win: 'W', loss: 'L', save: 'SV', blown_save: 'BS'}[lower(a.decision)];
        if (key) {
            addStat(g, textArg(a.teamId), textArg(a.pitcherId), 'defense', key, 1);
        }
    }

    /** Applies one sport event (never a transaction or meta event). */
    function applyEvent(g, ev, topId) {
        var code = lower(ev.code);
        switch (code) {
            case 'set_teams':
                var a = ev.attributes || {};
                g.homeId = textArg(a.homeId);
                g.awayId = textArg(a.awayId);
                team(g, g.homeId);
                team(g, g.awayId);
                break;
            case 'pitch':
                applyPitch(g, ev, topId);
                break;
            case 'ball_in_play':
                applyBallInPlay(g, ev, topId);
                break;
            case 'end_at_bat':
                applyEndAtBat(g, ev, topId);
                break;
            case 'place_batter':
                applyPlaceBatter(g, ev, topId);
                break;
            case 'base_running':
                applyBaseRunning(g, ev, topId);
                break;
            case 'balk':
                applyBalk(g, ev, topId);
                break;
            case 'end_half':
                endHalf(g, ev.id || topId);
                break;
            case 'override':
                applyOverride(g, ev, topId);
                break;
            case 'sub_players':
                applySubPlayers(g, ev, topId);
                break;
            case 'replace_runner':
                applyReplaceRunner(g, ev, topId);
                break;
            case 'place_runner':
                applyPlaceRunner(g, ev, topId);
                break;
            case 'pitcher_decision':
                applyPitcherDecision(g, ev);
                break;
            case 'message':
                addChildEvent(g, ev, topId, 'message', String((ev.attributes || {}).content || ''), []);
                break;
            case 'end_game':
                g.gameOver = true;
                break;
            default:
                if (ev.attributes && ev.attributes.teamId !== undefined) {
                    applyLineupEvent(g, code, ev, topId);
                }
        }
    }

    // ---------------------------------------------------------------- event log

    function streamOf(ev) {
        var s = ev.compactorAttributes && ev.compactorAttributes.stream;
        return s ? lower(s) : 'main';
    }

    /** Reads one pushed item: an event, or a stored record holding it under event_data. */
    function readEvent(item) {
        item = parseArg(item);
        if (item && item.event_data !== undefined && item.code === undefined) {
            var data = parseArg(item.event_data);
            if (data && !data.id && (item.id || item._id)) {
                data.id = item.id || item._id;
            }
            // The stream lists its events by the stored event's id, not the id inside event_data.
            if (data && typeof data === 'object' && (item.id || item._id)) {
                data.storedId = item.id || item._id;
            }
            return data;
        }
        if (item && item.code !== undefined) {
            item.code = lower(item.code);
        }
        return item;
    }

    /**
     * Resolves undo, redo and delete over a log prefix. Head events come first, then main, then
     * tail; a new main action drops the redo stack.
     */
    function effective(log) {
        var head = [];
        var main = [];
        var tail = [];
        var redo = [];
        var deleted = {};
        for (var i = 0; i < log.length; i++) {
            var e = log[i];
            var code = lower(e.code);
            if (code === 'undo') {
                if (main.length) {
                    redo.push(main.pop());
                }
            } else if (code === 'redo') {
                if (redo.length) {
                    main.push(redo.pop());
                }
            } else if (code === 'delete') {
                var ids = list(e.deleteIds);
                for (var k = 0; k < ids.length; k++) {
                    deleted[ids[k]] = true;
                }
            } else {
                var stream = streamOf(e);
                if (stream === 'head') {
                    head.push(e);
                } else if (stream === 'tail') {
                    tail.push(e);
                } else {
                    main.push(e);
                    redo = [];
                }
            }
        }
        var actions = [];
        var all = head.concat(main).concat(tail);
        for (var j = 0; j < all.length; j++) {
            if (!deleted[all[j].id]) {
                actions.push(all[j]);
            }
        }
        return {actions: actions, deleted: deleted, undo: main.length > 0, redo: redo.length > 0};
    }

    function innerEvents(action, deleted) {
        if (lower(action.code) !== 'transaction') {
            return [action];
        }
        var result = [];
        var events = list(action.events);
        for (var i = 0; i < events.length; i++) {
            var ev = readEvent(events[i]);
            if (!ev || deleted[ev.id]) {
                continue;
            }
            if (lower(ev.code) === 'transaction') {
                result = result.concat(innerEvents(ev, deleted));
            } else {
                result.push(ev);
            }
        }
        return result;
    }

    /**
     * Replays the log prefix [0, logEnd). With stopInnerId, stops before (or after, with
     * inclusive) the inner event that has that id.
     */
    function replay(settings, log, logEnd, stopInnerId, inclusive) {
        var g = newGame(settings.sport, settings.inningsPerGame);
        var eff = effective(log.slice(0, logEnd));
        for (var i = 0; i < eff.actions.length; i++) {
            var action = eff.actions[i];
            g.action = {id: action.id, scored: [], endedHalf: false};
            var events = innerEvents(action, eff.deleted);
            for (var j = 0; j < events.length; j++) {
                if (stopInnerId && events[j].id === stopInnerId && !inclusive) {
                    return g;
                }
                applyEvent(g, events[j], action.id);
                if (stopInnerId && events[j].id === stopInnerId) {
                    return g;
                }
            }
        }
        return g;
    }

    // ---------------------------------------------------------------- state views

    function outputStats(g) {
        var result = {};
        var ids = teamIds(g);
        for (var n = 0; n < ids.length; n++) {
            var teamId = ids[n];
            var s = copy(teamStats(g, teamId));
            var players = s.players;
            var teamCats = s.team;
            var t = team(g, teamId);
            var inLineup = t.batters.concat(valuesOf(t.positions)).concat(Object.keys(t.dhs));
            for (var q = 0; q < inLineup.length; q++) {
                if (inLineup[q]) {
                    var pc = players[inLineup[q]] || (players[inLineup[q]] = statCategories());
                    pc.general.GP = pc.offense.GP = 1;
                }
            }
            var offenseRuns = 0;
            var againstRuns = 0;
            var againstEarned = 0;
            for (var i = 0; i < g.runs.length; i++) {
                var r = g.runs[i];
                if (r.teamId === teamId) {
                    offenseRuns++;
                    bump(players, r.runnerId, 'offense', 'R');
                    if (r.rbiBatterId) {
                        bump(players, r.rbiBatterId, 'offense', 'RBI');
                        teamCats.offense.RBI = (teamCats.offense.RBI || 0) + 1;
                    }
                }
                if (r.pitcherTeamId === teamId) {
                    againstRuns++;
                    bump(players, r.pitcherId, 'defense', 'R');
                    if (r.earned) {
                        againstEarned++;
                        bump(players, r.pitcherId, 'defense', 'ER');
                    }
                }
            }
            var adjust = g.scoreAdjust[teamId] || {};
            for (var key in adjust) {
                offenseRuns += adjust[key];
            }
            teamCats.offense.R = offenseRuns;
            teamCats.defense.R = againstRuns;
            teamCats.defense.ER = againstEarned;
            var outs = g.pitcherOuts[teamId] || {total: 0, players: {}};
            teamCats.defense.IP = outs.total / 3;
            for (var pid in outs.players) {
                var cats = players[pid] || (players[pid] = statCategories());
                cats.defense.IP = outs.players[pid] / 3;
            }
            var regulation = g.inningsPerGame || (g.sport === 'softball' ? 7 : 9);
            var all = [teamCats];
            for (var p in players) {
                all.push(players[p]);
            }
            for (var k = 0; k < all.length; k++) {
                derive(all[k], regulation);
            }
            var outPlayers = {};
            for (var id in players) {
                outPlayers[id] = {stats: players[id]};
            }
            result[teamId] = {stats: teamCats, players: outPlayers};
        }
        return result;
    }

    function bump(players, playerId, category, key) {
        var pid = playerId || 'undefined';
        var cats = players[pid] || (players[pid] = statCategories());
        cats[category][key] = (cats[category][key] || 0) + 1;
    }

    function derive(cats, regulation) {
        var o = cats.offense;
        var d = cats.defense;
        if (o.AB) {
            o.AVG = (o.H || 0) / o.AB;
            o.SLG = (o.TB || 0) / o.AB;
        }
        var obpBase = (o.AB || 0) + (o.BB || 0) + (o.HBP || 0) + (o.SF || 0);
        if (obpBase) {
            o.OBP = ((o.H || 0) + (o.BB || 0) + (o.HBP || 0)) / obpBase;
        }
        if (o.OBP !== undefined && o.SLG !== undefined) {
            o.OPS = o.OBP + o.SLG;
        }
        if (d['#P']) {
            d['S%'] = (d.TS || 0) / d['#P'];
        }
        if (d.IP) {
            d.ERA = (d.ER || 0) * regulation / d.IP;
            d.WHIP = ((d.BB || 0) + (d.H || 0)) / d.IP;
        }
    }

    function valuesOf(map) {
        var values = [];
        for (var k in map) {
            values.push(map[k]);
        }
        return values;
    }

    function teamIds(g) {
        var ids = [];
        if (g.homeId) {
            ids.push(g.homeId);
        }
        if (g.awayId && g.awayId !== g.homeId) {
            ids.push(g.awayId);
        }
        for (var id in g.teams) {
            if (ids.indexOf(id) < 0) {
                ids.push(id);
            }
        }
        return ids;
    }

    function outputLinescore(g) {
        var result = {};
        if (g.awayId) {
            var away = [];
            for (var i = 1; i <= g.inning; i++) {
                away.push(runsInHalf(g, g.awayId, i, 'top'));
            }
            result[g.awayId] = away;
        }
        if (g.homeId) {
            var home = [];
            var last = g.half === 'bottom' ? g.inning : g.inning - 1;
            for (var j = 1; j <= last; j++) {
                home.push(runsInHalf(g, g.homeId, j, 'bottom'));
            }
            result[g.homeId] = home;
        }
        return result;
    }

    function outputBoxscore(g) {
        var teams = {};
        var ids = teamIds(g);
        for (var i = 0; i < ids.length; i++) {
            var t = team(g, ids[i]);
            var order = [];
            for (var k = 0; k < t.slots.length; k++) {
                order.push(t.slots[k].slice());
            }
            teams[ids[i]] = {
                battingOrder: order,
                pitcherHistory: copy(t.pitcherHistory),
                fielderHistory: copy(t.fielderHistory)
            };
        }
        return {teams: teams, stats: outputStats(g)};
    }

    function outputPlayByPlay(g) {
        return {
            completedAtBats: copy(g.completed),
            currentAtBat: copy(g.current || newAtBat(g))
        };
    }

    function atBatsSince(g, eventId) {
        var start = 0;
        var inCurrent = g.current && g.current.orderedEventIds.indexOf(eventId) >= 0;
        if (inCurrent) {
            start = g.completed.length;
        } else if (eventId) {
            for (var i = g.completed.length - 1; i >= 0; i--) {
                if (g.completed[i].orderedEventIds.indexOf(eventId) >= 0) {
                    start = i;
                    break;
                }
            }
        }
        return {
            completedAtBats: copy(g.completed.slice(start)),
            currentAtBat: copy(g.current || newAtBat(g)),
            startingIndex: start
        };
    }

    function outputInningStats(g, inning) {
        var result = {};
        var sides = [[g.awayId, 'top', 'bottom'], [g.homeId, 'bottom', 'top']];
        for (var i = 0; i < sides.length; i++) {
            var teamId = sides[i][0];
            if (!teamId) {
                continue;
            }
            var batting = g.halfStats[halfKey(inning, sides[i][1])] || {hits: 0, errors: 0, pitches: 0};
            var fielding = g.halfStats[halfKey(inning, sides[i][2])] || {hits: 0, errors: 0, pitches: 0};
            result[teamId] = {
                offense: {runs: runsInHalf(g, teamId, inning, sides[i][1]), hits: batting.hits},
                defense: {errors: fielding.errors, pitches: fielding.pitches}
            };
        }
        return result;
    }

    function pitchActionContext(g) {
        if (!g.homeId || !g.awayId || g.gameOver) {
            return null;
        }
        var runners = g.runners.length;
        var firstTaken = !!runnerOn(g, 1);
        var illegal = 'none';
        if (g.sport === 'softball') {
            illegal = runners === 0 ? 'ball' : (runners === 1 ? 'balk_one' : 'balk_many');
        }
        return {
            fieldersChoice: runners > 0,
            droppedThirdStrike: g.strikes === 2 && (!firstTaken || g.outs === 2),
            doublePlay: runners > 0 && g.outs < 2,
            fieldersChoiceDoublePlay: runners >= 2 && g.outs < 2,
            triplePlay: runners >= 2 && g.outs === 0,
            fieldersChoiceTriplePlay: runners === 3 && g.outs === 0,
            infieldFly: g.outs < 2 && firstTaken && !!runnerOn(g, 2),
            sacrificeFly: g.outs < 2 && !!runnerOn(g, 3),
            sacrificeBunt: g.outs < 2 && runners > 0,
            foulTip: g.strikes === 2,
            balk: g.sport !== 'softball' && runners > 0,
            placeBatter: true,
            foulBuntBatterOut: g.strikes === 2,
            illegalPitch: illegal
        };
    }

    function outputScorekeepingState(g) {
        var lineups = {};
        var fielders = {};
        var dhs = {};
        var dpFlex = {};
        var ids = teamIds(g);
        for (var i = 0; i < ids.length; i++) {
            var t = team(g, ids[i]);
            var index = t.currentIndex;
            if (index !== null && index >= t.batters.length) {
                index = null;
            }
            lineups[ids[i]] = {batters: t.batters.slice(), currentIndex: index};
            fielders[ids[i]] = copy(t.positions);
            dhs[ids[i]] = copy(t.dhs);
            dpFlex[ids[i]] = {dp: t.dp, flex: t.flex};
        }
        var scores = {};
        for (var j = 0; j < ids.length; j++) {
            scores[ids[j]] = score(g, ids[j]);
        }
        return {
            gameSituation: {
                inning: g.inning,
                inningHalf: g.half,
                balls: g.balls,
                strikes: g.strikes,
                outs: g.outs,
                baserunners: basesMap(g, true),
                scores: scores,
                parsedScores: copy(scores)
            },
            lineups: lineups,
            fielders: fielders,
            dhs: dhs,
            dpFlex: dpFlex,
            scoredOnLastEvent: g.action.scored.slice(),
            lastEventInfo: {endedInningHalf: g.action.endedHalf},
            homeTeamId: g.homeId,
            awayTeamId: g.awayId,
            pitchActionContext: pitchActionContext(g)
        };
    }

    function runnerSafeContext(g, runnerId, toBase) {
        var afterPlay = g.lastPlay.kind === 'play';
        var afterPitch = g.lastPlay.kind === 'pitch';
        var runner = runnerById(g, runnerId);
        var advancing = runner && toBase !== null ? (toBase === 0 ? 4 : toBase) > runner.base : true;
        return {
            attemptedPickoff: !afterPlay && !!runner,
            stoleBase: !afterPlay && advancing,
            defensiveIndifference: !afterPlay && advancing,
            onThrow: afterPlay,
            throwingError: true,
            onLastPlay: afterPlay,
            taggedUp: afterPlay && !!g.lastPlay.caughtFly,
            onSamePitch: afterPitch,
            wildPitch: !afterPlay,
            passedBall: !afterPlay,
            onSameError: afterPlay && !!g.lastPlay.error,
            onDifferentError: afterPlay,
            fieldingError: true,
            didNotAdvance: afterPlay,
            fieldersChoice: afterPlay && !!g.lastPlay.fieldersChoice
        };
    }

    function runnerOutContext(g) {
        var afterPlay = g.lastPlay.kind === 'play';
        var fly = afterPlay && !!g.lastPlay.caughtFly;
        return {
            caughtStealing: !afterPlay,
            caughtTaggingUp: fly,
            didNotTag: fly,
            pickedOff: !afterPlay,
            doubledOff: fly,
            outOnLastPlay: afterPlay
        };
    }

    function statValue(g, id, category, key) {
        var stats = outputStats(g);
        if (stats[id]) {
            var v = stats[id].stats[category] ? stats[id].stats[category][key] : undefined;
            return v === undefined ? null : v;
        }
        for (var teamId in stats) {
            var p = stats[teamId].players[id || 'undefined'];
            if (p && p.stats[category] && p.stats[category][key] !== undefined) {
                return p.stats[category][key];
            }
        }
        return null;
    }

    function teamStatValue(g, teamId, playerId, category, key) {
        var stats = outputStats(g);
        var t = stats[teamId];
        if (!t && stats[playerId]) {
            t = stats[playerId];
            playerId = teamId;
        }
        if (!t) {
            return null;
        }
        var cats = playerId ? (t.players[playerId] ? t.players[playerId].stats : null) : t.stats;
        if (!cats || !cats[category] || cats[category][key] === undefined) {
            return null;
        }
        return cats[category][key];
    }

    function sprayChartData(g) {
        var result = {};
        for (var teamId in g.spray) {
            result[teamId] = copy(g.spray[teamId]);
        }
        var ids = teamIds(g);
        for (var i = 0; i < ids.length; i++) {
            if (!result[ids[i]]) {
                result[ids[i]] = {offense: {}, defense: {}};
            }
        }
        return result;
    }

    function announcements(g) {
        var bt = battingTeamId(g);
        var batter = currentBatterId(g, bt);
        var halfWord = g.half === 'top' ? 'Top' : 'Bottom';
        var bases = [];
        for (var b = 1; b <= 3; b++) {
            if (runnerOn(g, b)) {
                bases.push(BASE_WORDS[b]);
            }
        }
        var situationText = bases.length === 0 ? 'Bases empty' :
            (bases.length === 3 ? 'Bases loaded' :
                'Runner' + (bases.length > 1 ? 's' : '') + ' on ' + bases.join(' and '));
        var endedHalf = null;
        if (g.action.endedHalf) {
            var prevInning = g.half === 'top' ? g.inning - 1 : g.inning;
            var prevHalf = g.half === 'top' ? 'bottom' : 'top';
            endedHalf = 'End of the ' + prevHalf + ' of the ' + ordinal(prevInning) + '. ' +
                token(g.awayId) + ' ' + score(g, g.awayId) + ', ' + token(g.homeId) + ' ' + score(g, g.homeId) + '.';
        }
        return {
            gameIntro: g.awayId && g.homeId ? token(g.awayId) + ' at ' + token(g.homeId) + '.' : null,
            inningIntro: halfWord + ' of the ' + ordinal(g.inning) + '.',
            count: 'The count is ' + g.balls + ' and ' + g.strikes + '.',
            score: g.awayId && g.homeId ? token(g.awayId) + ' ' + score(g, g.awayId) + ', ' +
                token(g.homeId) + ' ' + score(g, g.homeId) + '.' : null,
            gameState: halfWord + ' of the ' + ordinal(g.inning) + ', ' + g.outs + (g.outs === 1 ? ' out.' : ' outs.'),
            situation: situationText + '.',
            inningEnd: endedHalf,
            gameEnd: g.gameOver && g.awayId && g.homeId ? 'Final: ' + token(g.awayId) + ' ' + score(g, g.awayId) + ', ' +
                token(g.homeId) + ' ' + score(g, g.homeId) + '.' : null,
            batterIntro: batter ? 'Now batting, ' + token(batter) + '.' : null
        };
    }

    /**
     * State accessor operations (StateAccessor.access* and the EventSink calls). Each computes
     * from the replayed game once and returns plain values.
     */
    function makeStateView(g) {
        var cache = {};
        var once = function (name, fn) {
            return function () {
                if (!cache.hasOwnProperty(name)) {
                    cache[name] = fn();
                }
                return copy(cache[name]);
            };
        };
        var view = {
            getState: once('state', function () {
                return outputScorekeepingState(g);
            }),
            getLinescore: once('linescore', function () {
                return outputLinescore(g);
            }),
            getBoxscore: once('boxscore', function () {
                return outputBoxscore(g);
            }),
            getPlayByPlay: once('playByPlay', function () {
                return outputPlayByPlay(g);
            }),
            getStats: once('stats', function () {
                return outputStats(g);
            }),
            getAnnouncements: once('announcements', function () {
                return announcements(g);
            }),
            getSprayChartData: once('spray', function () {
                return sprayChartData(g);
            }),
            getScores: function () {
                var scores = {};
                var ids = teamIds(g);
                for (var i = 0; i < ids.length; i++) {
                    scores[ids[i]] = score(g, ids[i]);
                }
                return scores;
            },
            getInningStats: function (inning) {
                var n = Number(parseArg(inning));
                return outputInningStats(g, isNaN(n) ? g.inning : n);
            },
            getAtBatsSince: function (eventId) {
                return atBatsSince(g, textArg(eventId));
            },
            getRunnerSafeAction: function (runnerId, base) {
                return runnerSafeContext(g, textArg(runnerId), toBase(parseArg(base)));
            },
            getRunnerOutAction: function () {
                return runnerOutContext(g);
            },
            /** (id, category, key): id is a team id (team total) or a player id. */
            getStatValue: function (id, category, key) {
                return statValue(g, textArg(id), lower(textArg(category)), textArg(key));
            },
            /** (id, category, key), the same as getStatValue. */
            getStat: function (id, category, key) {
                return statValue(g, textArg(id), lower(textArg(category)), textArg(key));
            },
            /** (teamId, playerId, category, key): one player's stat inside one team. */
            getTeamStatValue: function (teamId, playerId, category, key) {
                return teamStatValue(g, textArg(teamId), textArg(playerId), lower(textArg(category)), textArg(key));
            }
        };
        return view;
    }

    // ---------------------------------------------------------------- controller

    function readSettings(args, defaultSport) {
        var settings = {sport: defaultSport, inningsPerGame: null};
        for (var i = 0; i < args.length; i++) {
            var s = parseArg(args[i]);
            if (Object.prototype.toString.call(s) === '[object Array]') {
                for (var j = 0; j < s.length; j++) {
                    mergeSettings(settings, parseArg(s[j]));
                }
            } else {
                mergeSettings(settings, s);
            }
        }
        return settings;
    }

    function mergeSettings(settings, s) {
        if (!s || typeof s !== 'object') {
            return;
        }
        if (s.sport) {
            settings.sport = lower(s.sport) === 'softball' ? 'softball' : 'baseball';
        }
        if (s.inningsPerGame !== undefined && s.inningsPerGame !== null) {
            settings.inningsPerGame = Number(s.inningsPerGame);
        }
    }

    /**
     * Controller operations (Bridge, CompactorBridge and the transcoder calls):
     * pushBatch, pushSerialized, pushBatchToScratch, clearScratch, undoRedoAvailability,
     * latestState, stateBeforeEvent, stateAfterEvent, outputStream / "outputStream()",
     * fetchEvents, updateFromSerializedPushPayload.
     */
    function makeController(args, defaultSport) {
        var settings = readSettings(args, defaultSport);
        var log = [];
        var scratch = [];
        var latest = null;

        var changed = function () {
            latest = null;
        };

        var fullLog = function () {
            return log.concat(scratch);
        };

        var append = function (target, items) {
            for (var i = 0; i < items.length; i++) {
                var ev = readEvent(items[i]);
                if (ev && typeof ev === 'object') {
                    target.push(ev);
                }
            }
        };

        var findEntry = function (all, id) {
            for (var i = all.length - 1; i >= 0; i--) {
                if (all[i].id === id) {
                    return {index: i, inner: null};
                }
            }
            for (var k = all.length - 1; k >= 0; k--) {
                if (lower(all[k].code) === 'transaction' && containsId(all[k], id)) {
                    return {index: k, inner: id};
                }
            }
            return null;
        };

        var stateAt = function (id, after) {
            var all = fullLog();
            var entry = findEntry(all, id);
            if (!entry) {
                throw new Error('No event with id ' + id);
            }
            if (entry.inner) {
                return makeStateView(replay(settings, all, entry.index + 1, entry.inner, after));
            }
            return makeStateView(replay(settings, all, after ? entry.index + 1 : entry.index, null, false));
        };

        var outputStream = function () {
            return copy(effective(fullLog()).actions);
        };

        var controller = {
            /** Appends events or meta events (undo, redo, delete, transaction) to the main log. */
            pushBatch: function (events) {
                append(log, list(events));
                scratch = [];
                changed();
            },
            /** Appends one event, a JSON array of events, or {events: [...]} given as JSON text. */
            pushSerialized: function (text) {
                var value = parseArg(text);
                if (typeof value === 'string') {
                    throw new Error('pushSerialized expects JSON text');
                }
                if (value && !value.code && value.event_data === undefined &&
                    Object.prototype.toString.call(value.events) === '[object Array]') {
                    value = value.events;
                }
                append(log, list(value));
                scratch = [];
                changed();
            },
            /** Scratch events apply on top of the log until clearScratch or the next main push. */
            pushBatchToScratch: function (events) {
                append(scratch, list(events));
                changed();
            },
            clearScratch: function () {
                scratch = [];
                changed();
            },
            /** Returns {redo, undo} for the given component stream (main, head or tail). */
            undoRedoAvailability: function (stream) {
                var name = lower(textArg(stream)) || 'main';
                if (name !== 'main') {
                    return {redo: false, undo: false};
                }
                var eff = effective(log);
                return {redo: eff.redo, undo: eff.undo};
            },
            latestState: function () {
                if (!latest) {
                    latest = makeStateView(replay(settings, fullLog(), fullLog().length, null, false));
                }
                return latest;
            },
            stateBeforeEvent: function (eventId) {
                return stateAt(textArg(eventId), false);
            },
            stateAfterEvent: function (eventId) {
                return stateAt(textArg(eventId), true);
            },
            /** The events in effect (after undo, redo and delete), as pushed. */
            outputStream: outputStream,
            /** Ids of every event pushed to the log and not deleted. */
            fetchEvents: function () {
                var deleted = effective(log).deleted;
                var ids = [];
                for (var i = 0; i < log.length; i++) {
                    if (log[i].id && !deleted[log[i].id]) {
                        ids.push(log[i].id);
                    }
                }
                return ids;
            },
            /**
             * Updates the log from a server payload (events or stored records with event_data):
             * eventIds lists every event of the stream in order, the payload holds those not yet
             * seen; known events named in eventIds are kept, new ones added.
             */
            updateFromSerializedPushPayload: function (eventIds, serializedPayload) {
                var fresh = [];
                append(fresh, list(serializedPayload));
                var byId = {};
                var i;
                for (i = 0; i < log.length; i++) {
                    byId[log[i].storedId || log[i].id] = log[i];
                }
                for (i = 0; i < fresh.length; i++) {
                    byId[fresh[i].storedId || fresh[i].id] = fresh[i];
                }
                var order = list(eventIds);
                var items = [];
                if (order.length) {
                    var named = {};
                    for (i = 0; i < order.length; i++) {
                        var id = textArg(order[i]);
                        named[id] = true;
                        if (byId.hasOwnProperty(id)) {
                            items.push(byId[id]);
                        }
                    }
                    for (i = 0; i < fresh.length; i++) {
                        if (!named.hasOwnProperty(fresh[i].storedId || fresh[i].id)) {
                            items.push(fresh[i]);
                        }
                    }
                } else {
                    items = log.concat(fresh.filter(function (ev) {
                        for (var k = 0; k < log.length; k++) {
                            if (log[k].id === ev.id) {
                                return false;
                            }
                        }
                        return true;
                    }));
                }
                log = items;
                scratch = [];
                changed();
                return {eventCount: log.length, lastEventId: log.length ? log[log.length - 1].id || null : null};
            }
        };
        controller['outputStream()'] = outputStream;
        return controller;
    }

    function containsId(action, id) {
        var events = list(action.events);
        for (var i = 0; i < events.length; i++) {
            var ev = readEvent(events[i]);
            if (ev && (ev.id === id || (lower(ev.code) === 'transaction' && containsId(ev, id)))) {
                return true;
            }
        }
        return false;
    }

    return {
        baseball: {
            baseballController: function () {
                return makeController(arguments, 'baseball');
            }
        },
        softball: {
            softballController: function () {
                return makeController(arguments, 'softball');
            }
        }
    };
})();
