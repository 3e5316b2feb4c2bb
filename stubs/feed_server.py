#!/usr/bin/env python3
"""Stand-in for the tournament's feed server, which can't be had here.

Serves the app's JSON requests under /mobile/ and the files of stubs/uploads/ under
/uploads/big/, /uploads/med/ and /uploads/sml/, on localhost port 8765 (or the port given as the
first argument). Every answer is worked out from the records in stubs/feed.json for the request's
parameters; every value sent is a string. Standard library only.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "feed.json"), encoding="utf-8") as f:
    STORE = json.load(f)


def text(value, lang):
    """A record's text in the language asked for; values that are not translated are sent as they are."""
    return value[lang] if isinstance(value, dict) else value


def by_id(kind, record_id):
    return next(r for r in STORE[kind] if r["id"] == record_id)


def points():
    """3 for a win and 1 for a draw, over the finished games."""
    table = {team["id"]: 0 for team in STORE["teams"]}
    for game in STORE["games"]:
        if game["state"] != "finished":
            continue
        home, away = int(game["home_goals"]), int(game["away_goals"])
        if home == away:
            table[game["home"]] += 1
            table[game["away"]] += 1
        else:
            table[game["home"] if home > away else game["away"]] += 3
    return table


def team_groups(lang, query):
    table = points()
    groups = []
    for group in sorted(STORE["groups"], key=lambda g: int(g["order"])):
        teams = []
        for team in (t for t in STORE["teams"] if t["group"] == group["id"]):
            country = by_id("countries", team["country"])
            teams.append({"tm_id": team["id"], "tm_name": text(team["name"], lang), "tm_flag_img": team["flag"],
                          "tm_tg_id": group["id"], "tm_tg_name": text(group["name"], lang),
                          "tm_ct_id": country["id"], "tm_ct_name": text(country["name"], lang),
                          "tm_ct_flag_img": country["flag"], "tm_points": str(table[team["id"]])})
        groups.append({"tg_id": group["id"], "tg_name": text(group["name"], lang), "tg_order": group["order"],
                       "teams": teams})
    return {"groups": groups}


def game_details(lang, query):
    game = next((g for g in STORE["games"] if g["id"] == query.get("game-id")), {"actions": []})
    actions = sorted(game["actions"], key=lambda a: int(a["time"]))
    return {"game-details": [{"act_game": game["id"], "act_team_id": a["team"],
                              "act_team": text(by_id("teams", a["team"])["name"], lang),
                              "act_player": text(a["player"], lang), "act_player_out": text(a["player_out"], lang),
                              "act_penalty": a["penalty"], "act_card_type": a["card"], "act_time": a["time"],
                              "act_type": a["type"]} for a in actions]}


def game_fields(game, lang, name_key):
    fields = {"gm_id": game["id"]}
    for side in ("home", "away"):
        team = by_id("teams", game[side])
        fields.update({"gm_%s_team_id" % side: team["id"], ("gm_%s_team" + name_key) % side: text(team["name"], lang),
                       "gm_%s_team_flag" % side: team["flag"], "gm_%s_team_goals" % side: game[side + "_goals"]})
    return fields


def games(lang, query):
    answer = []
    for game in sorted(STORE["games"], key=lambda g: (g["date"], g["time"])):
        fields = game_fields(game, lang, "")
        fields.update({"gm_date": game["date"], "gm_time": game["time"],
                       "gm_finished": "1" if game["state"] == "finished" else "0",
                       "gm_venue": text(game["venue"], lang), "gm_game_round": text(game["round"], lang)})
        answer.append(fields)
    return {"games": answer}


def live_games(lang, query):
    return {"live-games": [game_fields(g, lang, "_name") for g in STORE["games"] if g["state"] == "live"]}


def news(lang, query):
    return {"news": [{"nw_id": n["id"], "nw_title": text(n["title"], lang), "nw_desc_small": text(n["small"], lang),
                      "nw_desc_full": text(n["full"], lang), "nw_date": n["date"], "nw_img": n["img"],
                      "nw_youtube": n["youtube"], "nw_youtube_link": n["youtube_link"]}
                     for n in sorted(STORE["news"], key=lambda n: n["date"], reverse=True)]}


def media(lang, query):
    return {"media": [{"md_id": m["id"], "md_title": text(m["title"], lang), "md_desc": text(m["desc"], lang),
                       "md_date": m["date"], "md_img": m["img"], "md_youtube": m["youtube"],
                       "md_youtube_link": m["youtube_link"], "md_team_tags": m["team_tags"],
                       "md_player_tags": m["player_tags"], "md_match_tags": m["match_tags"]}
                      for m in sorted(STORE["media"], key=lambda m: m["date"], reverse=True)]}


def static_page(lang, query):
    page = STORE["pages"].get(query.get("page"))
    if page is None:
        return None
    return {"static-page": {"stp_id": page["id"], "stp_title": text(page["title"], lang),
                            "stp_desc": text(page["desc"], lang), "stp_img": page["img"]}}


REQUESTS = {"team-group.php": team_groups, "game-details.php": game_details, "games.php": games,
            "live-games.php": live_games, "news.php": news, "media.php": media, "static-page.php": static_page}


class FeedHandler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        parts = url.path.strip("/").split("/")
        if len(parts) == 2 and parts[0] == "mobile" and parts[1] in REQUESTS:
            query = {k: v[0] for k, v in parse_qs(url.query).items()}
            answer = REQUESTS[parts[1]]("ar" if query.get("language") == "ar" else "en", query)
            if answer is not None:
                return self.send(200, "application/json; charset=utf-8", json.dumps(answer, ensure_ascii=False).encode("utf-8"))
        elif len(parts) == 3 and parts[0] == "uploads" and parts[1] in ("big", "med", "sml"):
            path = os.path.join(HERE, "uploads", os.path.basename(parts[2]))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, "image/png", f.read())
        self.send(404, "text/plain", b"not found")

    def send(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("localhost", port), FeedHandler).serve_forever()
