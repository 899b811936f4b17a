package com.weltalio.network.service;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;
import kr.co.weltalio.amasia.model.response.HelloDetail;
import kr.co.weltalio.amasia.model.response.HelloResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The hello call of the start job, answered by the stand-in on 127.0.0.1. */
public class HelloServiceStandInTest {

    @Before
    public void setUp() throws Exception {
        BackendStandIn.reset();
        BackendStandIn.start(0);
        HelloService.setBaseUrl(BackendStandIn.baseUrl());
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    @Test
    public void helloPointsTheAppAtTheStandInAndCarriesTheAlarm() throws Exception {
        BackendStandIn.setHelloAlarm("Notice", "Server check at 2am", "notice", "");
        HelloService service = new Retrofit.Builder()
                .baseUrl(HelloService.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HelloService.class);

        HelloResponse hello = service.prodHello().execute().body();

        HelloDetail detail = hello.getDataList().get(0);
        assertEquals(BackendStandIn.baseUrl(), detail.getBaseUrl());
        assertEquals(BackendStandIn.baseUrl(), detail.getChatServer());
        assertEquals("127.0.0.1", detail.getAmqpServer());
        assertEquals("Y", detail.getAlarmYn());
        assertEquals("Server check at 2am", detail.getAlarmMsg());
    }
}
