// Partner-app contract (written from the implementations here): Xiaomi's login callback.
package com.yy.mobile.miapi

interface AuthCallback : com.yy.mobile.baseapi.AuthCallback
