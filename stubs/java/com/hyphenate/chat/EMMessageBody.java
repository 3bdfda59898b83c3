// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): base of the message bodies. The app reads a body only
// through toString() (utils/huanxin/ObjectUtils parses it by prefix and position), so each body's
// toString() is its wire form:
//     txt:"<text>"
//     image: <name>, localurl: <path>, remoteurl: <url>, thumbnail: <url>
//     normal file: <name>, localUrl: <path>, remoteUrl: <url>, fileSize: <bytes>
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
