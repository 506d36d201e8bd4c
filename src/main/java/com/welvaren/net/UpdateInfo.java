/*
 * What the update service reports of the new version. Nothing in the SDK reads it yet.
 */
package com.welvaren.net;

class UpdateInfo {
}
