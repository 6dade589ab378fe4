// Stand-in for Umeng push's UMessage (com.umeng.message.entity), written for this project: one push
// message as its raw JSON.
package com.umeng.message.entity

import org.json.JSONObject

class UMessage(val raw: JSONObject?)
