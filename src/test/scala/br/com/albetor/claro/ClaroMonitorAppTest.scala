package br.com.albetor.claro

import org.apache.spark.sql.SparkSession
import org.junit.Assert.assertEquals
import org.junit.Test

class ClaroMonitorAppTest {
  @Test def writesEachMvAsRow(): Unit = {
    ClaroMonitorApp.main(Array("src/test/resources/pm.xml"))
    val out = new java.io.File(Runner.path).listFiles.maxBy(_.lastModified)
    assertEquals("[1,a][2,b]", SparkSession.builder.getOrCreate.read.parquet(out.getPath).orderBy("i").collect.mkString)
  }
}
