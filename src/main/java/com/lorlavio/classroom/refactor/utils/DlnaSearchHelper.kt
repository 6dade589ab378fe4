package com.lorlavio.classroom.refactor.utils
