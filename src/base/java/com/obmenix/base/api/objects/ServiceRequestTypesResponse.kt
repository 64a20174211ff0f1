package com.obmenix.base.api.objects

import com.obmenix.base.objects.ServiceRequestType

class ServiceRequestTypesResponse(val requestTypes: List<ServiceRequestType> = emptyList())
