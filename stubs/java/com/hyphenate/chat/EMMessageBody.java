// Stand-in for the Easemob (Hyphenate) chat SDK (com.hyphenate; served only for devices, with native
// libraries, against its own servers): base of the message bodies. The app reads a body only through
// toString() (utils/huanxin/ObjectUtils parses it by prefix), so each body's toString() is its wire
// form: txt:"<text>" / image: ..., localurl: ..., remoteurl: ..., thumbnail: ... /
// normal file: ..., localUrl: ..., remoteUrl: ..., fileSize: <bytes>.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
