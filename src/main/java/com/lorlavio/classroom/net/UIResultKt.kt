package com.lorlavio.classroom.net
