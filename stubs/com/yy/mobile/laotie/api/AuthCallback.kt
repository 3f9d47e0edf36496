// Partner-app contract (written from the implementations here): Laotie's login callback.
package com.yy.mobile.laotie.api

interface AuthCallback : com.yy.mobile.baseapi.AuthCallback
